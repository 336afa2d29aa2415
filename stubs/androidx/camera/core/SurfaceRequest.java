// Stand-in for CameraX's surface request: holds the wanted size and the surface it is given.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;
import io.flutter.plugins.camerax.SurfaceRequestResultListener;
import java.util.concurrent.Executor;

public class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    public Executor executor;
    public SurfaceRequestResultListener listener;

    public SurfaceRequest(Size size) {
        resolution = size;
    }

    public void provideSurface(Surface surface, Executor executor, SurfaceRequestResultListener listener) {
        this.surface = surface;
        this.executor = executor;
        this.listener = listener;
    }
}
