/*
 * Checks two UI actions run as kind 4 tasks. Through SqliteTask, a hover listener switches
 * sub-menus in a cascading popup. Through DispatchTask, a ViewUpdater puts one view in the place
 * of another inside a parent.
 */
package app.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import menu.CascadingPopup;
import menu.MenuContainer;
import menu.MenuEntry;
import menu.MenuInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.ViewUpdater;

import widget.HoverListener;

@RunWith(RobolectricTestRunner.class)
public class UiTasksTest {
    @Test
    public void hoverClosesTheOpenSubMenuAtOnceAndOpensAnEnabledItemSubMenu() {
        CascadingPopup popup = new CascadingPopup();
        HoverListener listener = new HoverListener(popup);
        MenuContainer menu = new MenuContainer(popup);
        MenuContainer openSubMenu = new MenuContainer(popup);
        MenuContainer itemSubMenu = new MenuContainer(popup);
        popup.show(menu);
        popup.show(openSubMenu);
        MenuEntry item = new MenuEntry(true, itemSubMenu);
        // openSubMenu is shown above menu. Hovering an enabled item that has its own sub-menu
        // closes openSubMenu without animation and shows itemSubMenu, leaving menu then
        // itemSubMenu.
        new SqliteTask(listener, new MenuInfo(openSubMenu), item, menu, 4).run();
        assertFalse(popup.lastCloseAnimated);
        assertFalse(popup.closeImmediately);
        assertEquals(List.of(menu, itemSubMenu), popup.shownMenus);
        // A disabled item with null menu info leaves the shown menus as they were.
        new SqliteTask(listener, null, new MenuEntry(false, openSubMenu), menu, 4).run();
        assertEquals(List.of(menu, itemSubMenu), popup.shownMenus);
    }

    @Test
    public void viewUpdaterPutsTheViewWhereTheOtherStood() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout host = new FrameLayout(context);
        View view = new View(context);
        View other = new View(context);
        host.addView(new View(context));
        host.addView(other, new FrameLayout.LayoutParams(10, 20));
        // The new view takes index 1, where other stood, along with other's layout params, so the
        // height of 20 carries over. other is left without a parent.
        new DispatchTask(new ViewUpdater(host), view, other, 4).run();
        assertSame(view, host.getChildAt(1));
        assertNull(other.getParent());
        assertEquals(20, view.getLayoutParams().height);
    }
}
