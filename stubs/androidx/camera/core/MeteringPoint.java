// Stand-in for CameraX's metering point: a normalised position and size from its factory.
package androidx.camera.core;

public class MeteringPoint {
    public final DisplayOrientedMeteringPointFactory factory;
    public final float x;
    public final float y;
    public final float size;

    public MeteringPoint(DisplayOrientedMeteringPointFactory factory, float x, float y, float size) {
        this.factory = factory;
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
