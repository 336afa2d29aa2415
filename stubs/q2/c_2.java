// Stand-in for Play services' location result callback binder, tied to its listener.
package q2;

public class c_2 extends e_2 {
    public c_2(z2.f_2 completionSource, g_2 listener) {
        super(listener, completionSource);
    }
}
