// Stand-in for the camera plug-in's plane proxy API callback.
package k4;

public class F_2 extends A0.h_2 {
    public F_2(int kind) {
        super(kind);
    }
}
