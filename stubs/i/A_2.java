// Stand-in for AppCompat's delegate: the window, action mode views and animator it holds; counts refreshes.
package i;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class A_2 {
    public Window X;
    public Object g0;
    public View h0;
    public Object i0;
    public Runnable j0;
    public A0.a0_2 k0;
    public ViewGroup n0;
    public int refreshes;

    public void I() {
        refreshes++;
    }
}
