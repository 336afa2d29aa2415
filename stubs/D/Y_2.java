// Stand-in for CameraX's ImageCapture: holds its config, flash mode, screen flash and bound camera.
package D;

import F.e0_2;
import F.l0_2;

public class Y_2 {
    public final Object p = new Object();
    public final l0_2 config;
    public final ScreenFlashHolder t = new ScreenFlashHolder();
    public int r;
    public n_2 camera;

    public Y_2(l0_2 config) {
        this.config = config;
    }

    public n_2 c() {
        return camera;
    }

    public void I() {
        config.g(e0_2.j, r);
    }

    public static class ScreenFlashHolder {
        public Object a;
    }
}
