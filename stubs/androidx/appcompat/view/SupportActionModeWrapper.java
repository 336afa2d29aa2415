// Stand-in for AppCompat's framework action mode wrapper: holds what is set on the wrapped mode.
package androidx.appcompat.view;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public class SupportActionModeWrapper extends ActionMode {
    public final Context context;
    public final androidx.appcompat.view.ActionMode wrappedObject;
    public CharSequence title;
    public CharSequence subtitle;
    public View customView;
    public Menu menu;
    public int invalidations;
    public boolean finished;

    public SupportActionModeWrapper(Context context, androidx.appcompat.view.ActionMode mode) {
        this.context = context;
        wrappedObject = mode;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setTitle(int resId) {
        title = context.getString(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setSubtitle(int resId) {
        subtitle = context.getString(resId);
    }

    @Override
    public void setCustomView(View view) {
        customView = view;
    }

    /**
     * Only counts calls, unlike AppCompat's wrapper, which invalidates the wrapped support mode.
     */
    @Override
    public void invalidate() {
        invalidations++;
    }

    /**
     * Only sets a flag, unlike AppCompat's wrapper, which finishes the wrapped support mode.
     */
    @Override
    public void finish() {
        finished = true;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubtitle() {
        return subtitle;
    }

    @Override
    public View getCustomView() {
        return customView;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new MenuInflater(context);
    }
}
