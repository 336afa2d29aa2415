package menu;

/** A menu that a cascading popup shows. */
public class MenuInfo {
    /**
     * The menu as shown; its popup is reached through it.
     */
    public final MenuContainer menu;

    public MenuInfo(MenuContainer menu) {
        this.menu = menu;
    }
}
