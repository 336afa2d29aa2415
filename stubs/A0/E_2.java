// Stand-in for AndroidX Core's view compat insets helper.
package A0;

import android.view.ViewGroup;

public class E_2 {
    public static void c(ViewGroup view) {
        view.requestApplyInsets();
    }
}
