// Stand-in for the MenuBuilder.Callback that androidx.appcompat.widget.PopupMenu sets on its menu (AppCompat).
package androidx.appcompat.widget;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.gms.internal.ads.fl0;

import androidx.appcompat.view.menu.MenuBuilder;

/** Hands a selected item to the popup holder's item-click listener (slot l). */
public final class MenuPresenterCallback {
    public final fl0 popup;

    public MenuPresenterCallback(fl0 popup) {
        this.popup = popup;
    }

    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return popup.l instanceof PopupMenu.OnMenuItemClickListener
                && ((PopupMenu.OnMenuItemClickListener) popup.l).onMenuItemClick(item);
    }
}
