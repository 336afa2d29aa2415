// Stand-in for CameraX's camera control: hands out the implementation it wraps, itself by default.
package androidx.camera.core.impl;

public class CameraControlInternal {
    public CameraControlInternal implementation = this;

    public CameraControlInternal getImplementation() {
        return implementation;
    }
}
