// Stand-in for the camera plug-in's pigeon message codec.
package k4;

public class s_2 extends g4.s_2 {
    public static final s_2 i = new s_2();
}
