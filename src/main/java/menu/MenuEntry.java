package menu;

/** An entry of a menu, maybe with a submenu. */
public class MenuEntry {
    public final boolean enabled;
    public final MenuContainer subMenu;

    public MenuEntry(boolean enabled, MenuContainer subMenu) {
        this.enabled = enabled;
        this.subMenu = subMenu;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasSubMenu() {
        // A null subMenu marks a plain entry; performItemAction returns false for it.
        return subMenu != null;
    }
}
