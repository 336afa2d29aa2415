// Stand-in for CameraX's Camera2 camera control implementation: holds its Camera2 control.
package w;

public class n_2 extends F.z_2 {
    public final C.e_2 m;

    public n_2(C.e_2 control) {
        m = control;
    }
}
