// Stand-in for CameraX's internal camera: holds its camera info.
package androidx.camera.core.impl;


public class CameraInternal {
    public final CameraInfoInternal info;

    public CameraInternal(CameraInfoInternal info) {
        this.info = info;
    }

    public CameraInfoInternal getCameraInfoInternal() {
        return info;
    }
}
