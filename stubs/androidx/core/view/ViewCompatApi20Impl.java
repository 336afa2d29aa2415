// Stand-in for AndroidX Core's view compat insets helper.
package androidx.core.view;

import android.view.ViewGroup;

public class ViewCompatApi20Impl {
    public static void requestApplyInsets(ViewGroup view) {
        view.requestApplyInsets();
    }
}
