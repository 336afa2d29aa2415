package widget;

import menu.CascadingPopup;

/** Listens for the pointer hovering over the entries of a cascading popup. */
public class HoverListener {
    public final CascadingPopup popup;

    public HoverListener(CascadingPopup popup) {
        // Only holds the popup whose entries it watches.
        this.popup = popup;
    }
}
