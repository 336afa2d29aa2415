// Stand-in for AppCompat's delegate: the window, action mode views and animator it holds; counts refreshes.
package androidx.appcompat.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class AppCompatDelegateImpl {
    public Window window;
    public Object actionMode;
    public View actionModeView;
    public Object actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnim;
    public ViewGroup subDecor;
    public int refreshes;

    public void updateBackInvokedCallbackState() {
        refreshes++;
    }
}
