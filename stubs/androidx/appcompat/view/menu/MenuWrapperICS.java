// Stand-in for AppCompat's framework menu wrapper: a framework menu that keeps the support menu it wraps.
package androidx.appcompat.view.menu;

import android.content.Context;
import androidx.core.internal.view.SupportMenu;
import com.android.internal.view.menu.MenuBuilder;

public class MenuWrapperICS extends MenuBuilder {
    public final SupportMenu wrapped;

    public MenuWrapperICS(Context context, SupportMenu menu) {
        super(context);
        wrapped = menu;
    }
}
