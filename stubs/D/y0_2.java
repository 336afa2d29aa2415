// Stand-in for CameraX's surface request: holds the wanted size and the surface it is given.
package D;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

public class y0_2 {
    public final Size b;
    public Surface surface;
    public Executor executor;
    public K.d_2 listener;

    public y0_2(Size size) {
        b = size;
    }

    public void b(Surface surface, Executor executor, K.d_2 listener) {
        this.surface = surface;
        this.executor = executor;
        this.listener = listener;
    }
}
