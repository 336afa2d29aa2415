// Stand-in for the camera plug-in's resolution strategy factory.
package C3;

public class b_2 extends A0.h_2 {
    public b_2(int kind) {
        super(kind);
    }
}
