// Stand-in for CameraX's image proxy: holds its planes.
package androidx.camera.core;


public class ImageProxy {
    public final PlaneProxy[] planes;

    public ImageProxy(PlaneProxy... planes) {
        this.planes = planes;
    }

    public PlaneProxy[] getPlanes() {
        return planes;
    }
}
