// Stand-in for CameraX's display-oriented metering point factory: builds metering points for one display and camera.
package A;

import android.view.Display;

public class g_2 {
    public final Display display;
    public final int mode;
    public final F.A_2 camera;

    public g_2(Display display, int mode, F.A_2 camera) {
        this.display = display;
        this.mode = mode;
        this.camera = camera;
    }

    public D.i0_2 n(float x, float y, float size) {
        return new D.i0_2(this, x, y, size);
    }
}
