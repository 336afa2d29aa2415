// Stand-in for CameraX's Camera2 camera control implementation: holds its Camera2 control.
package androidx.camera.camera2.internal;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraControlInternal;

public class Camera2CameraControlImpl extends CameraControlInternal {
    public final Camera2CameraControl camera2CameraControl;

    public Camera2CameraControlImpl(Camera2CameraControl control) {
        camera2CameraControl = control;
    }
}
