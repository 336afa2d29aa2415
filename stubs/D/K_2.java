// Stand-in for CameraX's ImageCapture builder: collects options and builds the capture from them.
package D;

import F.l0_2;

public class K_2 {
    public final int kind;
    public final l0_2 b = new l0_2();

    public K_2(int kind) {
        this.kind = kind;
    }

    public Y_2 c() {
        return new Y_2(b);
    }
}
