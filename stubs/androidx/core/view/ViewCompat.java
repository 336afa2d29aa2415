// Stand-in for AndroidX Core's view compat: one property animator per view.
package androidx.core.view;

import android.view.View;
import java.util.WeakHashMap;

public class ViewCompat {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> viewPropertyAnimatorMap = new WeakHashMap<>();

    public static ViewPropertyAnimatorCompat animate(View view) {
        return viewPropertyAnimatorMap.computeIfAbsent(view, ViewPropertyAnimatorCompat::new);
    }
}
