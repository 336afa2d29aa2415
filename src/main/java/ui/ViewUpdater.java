package ui;

import android.view.View;
import android.view.ViewGroup;

/** Updates the views of its host. */
public class ViewUpdater {
    public final ViewGroup host;

    public ViewUpdater(ViewGroup host) {
        this.host = host;
    }

    /** Puts view in host where otherView stood, with its index and layout parameters. */
    public static void update(ViewGroup host, View view, View otherView) {
        // The index is read before removal, so the new view takes the same slot.
        int index = host.indexOfChild(otherView);
        host.removeViewAt(index);
        host.addView(view, index, otherView.getLayoutParams());
    }
}
