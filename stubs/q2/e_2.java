// Stand-in for Play services' status callback binder: completes a task when the service answers.
package q2;

import android.os.Binder;

public class e_2 extends Binder {
    public final Object listener;
    public final z2.f_2 completionSource;

    public e_2(Object listener, z2.f_2 completionSource) {
        this.listener = listener;
        this.completionSource = completionSource;
    }
}
