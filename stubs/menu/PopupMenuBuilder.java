// Stand-in for androidx.appcompat.view.menu.MenuBuilder (AppCompat), holding a framework menu.
package menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/** The popup's items; callback (a base.MenuPresenterCallback) hears item selections. */
public final class PopupMenuBuilder {
    public Object callback;
    public final Menu menu;

    public PopupMenuBuilder(Context context) {
        this.menu = new PopupMenu(context, new View(context)).getMenu();
    }

    public MenuItem getItem(int index) {
        return menu.getItem(index);
    }
}
