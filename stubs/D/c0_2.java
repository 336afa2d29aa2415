// Stand-in for CameraX's image proxy: holds its planes.
package D;

import X3.h_2;

public class c0_2 {
    public final h_2[] planes;

    public c0_2(h_2... planes) {
        this.planes = planes;
    }

    public h_2[] f() {
        return planes;
    }
}
