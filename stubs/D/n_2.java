// Stand-in for CameraX's internal camera: holds its camera info.
package D;

import F.A_2;

public class n_2 {
    public final A_2 info;

    public n_2(A_2 info) {
        this.info = info;
    }

    public A_2 a() {
        return info;
    }
}
