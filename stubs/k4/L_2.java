// Stand-in for the camera plug-in's generated size message.
package k4;

public class L_2 {
    public final Long a;
    public final Long b;

    public L_2(Long width, Long height) {
        a = width;
        b = height;
    }
}
