// Stand-in for Play services' listener key: the listener and its type name.
package X1;

public class i_2 {
    public final Object a;
    public final String b;

    public i_2(Object listener, String name) {
        a = listener;
        b = name;
    }
}
