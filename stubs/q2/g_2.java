// Stand-in for Play services' location listener binder: the holder and its current wrapper.
package q2;

import android.os.Binder;
import D.d_2;
import O0.f_2;

public class g_2 extends Binder {
    public final d_2 holder;
    public f_2 wrapper;

    public g_2(d_2 holder) {
        this.holder = holder;
        wrapper = holder.p();
    }

    public void i(f_2 wrapper) {
        this.wrapper = wrapper;
    }
}
