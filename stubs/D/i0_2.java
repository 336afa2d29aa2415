// Stand-in for CameraX's metering point: a normalised position and size from its factory.
package D;

public class i0_2 {
    public final A.g_2 factory;
    public final float x;
    public final float y;
    public final float size;

    public i0_2(A.g_2 factory, float x, float y, float size) {
        this.factory = factory;
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
