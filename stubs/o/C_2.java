// Stand-in for AppCompat's framework menu wrapper: a framework menu that keeps the support menu it wraps.
package o;

import android.content.Context;
import com.android.internal.view.menu.MenuBuilder;

public class C_2 extends MenuBuilder {
    public final l_2 wrapped;

    public C_2(Context context, l_2 menu) {
        super(context);
        wrapped = menu;
    }
}
