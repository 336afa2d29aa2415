// Stand-in for AndroidX Core's view property animator: holds the target alpha, listener and whether it was cancelled.
package A0;

import android.view.View;

public class a0_2 {
    public final View view;
    public Float alpha;
    public Object listener;
    public boolean cancelled;

    public a0_2(View view) {
        this.view = view;
    }

    public void a(float value) {
        alpha = value;
    }

    public void b() {
        cancelled = true;
    }

    public void d(Object listener) {
        this.listener = listener;
    }
}
