package menu;

import java.util.ArrayList;
import java.util.List;

/** A popup that shows a menu and the submenus opened from it, each cascading from the last. */
public class CascadingPopup {
    /** Set while a menu must close at once, without its exit animation. */
    public boolean closeImmediately;
    public boolean lastCloseAnimated;
    public final List<MenuContainer> shownMenus = new ArrayList<>();

    public void show(MenuContainer menu) {
        shownMenus.add(menu);
    }

    public void onCloseMenu(MenuContainer menu) {
        // Read at each close, so the flag's value at that moment decides the animation.
        lastCloseAnimated = !closeImmediately;
        // Removes only the first equal entry; a menu shown twice stays listed once.
        shownMenus.remove(menu);
    }
}
