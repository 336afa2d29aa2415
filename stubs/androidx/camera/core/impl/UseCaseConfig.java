// Stand-in for CameraX's use case config option keys.
package androidx.camera.core.impl;

public interface UseCaseConfig {
    String OPTION_FLASH_MODE = "flashMode";
    String OPTION_CAMERA_SELECTOR = "cameraSelector";
}
