// Stand-in for CameraX's ImageCapture config option keys.
package androidx.camera.core.impl;

public interface ImageCaptureConfig {
    String OPTION_IMAGE_CAPTURE_MODE = "captureMode";
}
