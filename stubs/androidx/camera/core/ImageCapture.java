// Stand-in for CameraX's ImageCapture: holds its config, flash mode, screen flash and bound camera.
package androidx.camera.core;

import androidx.camera.core.ImageCapture.ScreenFlashHolder;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;

public class ImageCapture {
    public final Object flashModeLock = new Object();
    public final MutableOptionsBundle config;
    public final ScreenFlashHolder screenFlashHolder = new ScreenFlashHolder();
    public int flashMode;
    public CameraInternal camera;

    public ImageCapture(MutableOptionsBundle config) {
        this.config = config;
    }

    public CameraInternal getCamera() {
        return camera;
    }

    public void applyFlashModeToConfig() {
        config.insertOption(UseCaseConfig.OPTION_FLASH_MODE, flashMode);
    }

    public static class ScreenFlashHolder {
        public Object screenFlash;
    }
}
