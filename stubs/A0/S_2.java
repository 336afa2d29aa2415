// Stand-in for AndroidX Core's view compat: one property animator per view.
package A0;

import android.view.View;
import java.util.WeakHashMap;

public class S_2 {
    public static final WeakHashMap<View, a0_2> a = new WeakHashMap<>();

    public static a0_2 a(View view) {
        return a.computeIfAbsent(view, a0_2::new);
    }
}
