// Stand-in for CameraX's display-oriented metering point factory: builds metering points for one display and camera.
package androidx.camera.core;

import android.view.Display;
import androidx.camera.core.impl.CameraInfoInternal;

public class DisplayOrientedMeteringPointFactory {
    public final Display display;
    public final int mode;
    public final CameraInfoInternal camera;

    public DisplayOrientedMeteringPointFactory(Display display, int mode, CameraInfoInternal camera) {
        this.display = display;
        this.mode = mode;
        this.camera = camera;
    }

    public MeteringPoint createPoint(float x, float y, float size) {
        return new MeteringPoint(this, x, y, size);
    }
}
