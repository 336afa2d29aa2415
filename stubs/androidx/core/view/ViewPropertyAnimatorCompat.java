// Stand-in for AndroidX Core's view property animator: holds the target alpha, listener and whether it was cancelled.
package androidx.core.view;

import android.view.View;

public class ViewPropertyAnimatorCompat {
    public final View view;
    public Float alpha;
    public Object listener;
    public boolean cancelled;

    public ViewPropertyAnimatorCompat(View view) {
        this.view = view;
    }

    public void alpha(float value) {
        alpha = value;
    }

    /**
     * Only records the call; AndroidX Core cancels the view's running animation.
     */
    public void cancel() {
        cancelled = true;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }
}
