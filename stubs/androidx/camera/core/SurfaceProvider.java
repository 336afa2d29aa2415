// Stand-in for CameraX's preview surface provider.
package androidx.camera.core;

public interface SurfaceProvider {
    void onSurfaceRequested(SurfaceRequest request);
}
