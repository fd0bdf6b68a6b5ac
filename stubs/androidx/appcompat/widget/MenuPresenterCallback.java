// Stand-in for the MenuBuilder.Callback that androidx.appcompat.widget.PopupMenu sets on its menu (AppCompat).
package androidx.appcompat.widget;

import android.view.MenuItem;
import android.widget.PopupMenu;
import androidx.appcompat.view.menu.MenuBuilder;

/** Hands a selected item to the popup menu's item-click listener. */
public final class MenuPresenterCallback {
    public final androidx.appcompat.widget.PopupMenu popup;

    public MenuPresenterCallback(androidx.appcompat.widget.PopupMenu popup) {
        this.popup = popup;
    }

    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return popup.menuItemClickListener instanceof PopupMenu.OnMenuItemClickListener
                && ((PopupMenu.OnMenuItemClickListener) popup.menuItemClickListener).onMenuItemClick(item);
    }
}
