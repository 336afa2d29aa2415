package menu;

/** A menu shown in a popup: it opens the submenus of its entries and tells the popup when it closes. */
public class MenuContainer {
    public final CascadingPopup popup;

    public MenuContainer(CascadingPopup popup) {
        this.popup = popup;
    }

    /** Opens the entry's submenu if the entry is enabled and has one; returns whether it did. */
    public boolean performItemAction(MenuEntry item, Object presenter, int flags) {
        // A disabled entry does nothing even with a submenu, and the caller gets false.
        if (!item.isEnabled() || !item.hasSubMenu()) {
            return false;
        }
        // The submenu joins the popup's shown menus after this one.
        popup.show(item.subMenu);
        return true;
    }

    public void close(boolean allMenus) {
        // Only this menu is removed from the popup.
        popup.onCloseMenu(this);
    }
}
