// Stand-in for CameraX's resolution strategy: a bound size and a fallback rule.
package S;

import android.util.Size;

public class c_2 {
    public static final c_2 c = new c_2(null, 0);
    public final Size size;
    public final int fallbackRule;

    public c_2(Size size, int fallbackRule) {
        this.size = size;
        this.fallbackRule = fallbackRule;
    }
}
