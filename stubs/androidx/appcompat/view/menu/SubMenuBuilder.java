// Stand-in for AppCompat's SubMenuBuilder: a submenu of a parent menu, opened from the item mItem (mItem.mId is its id).
package androidx.appcompat.view.menu;

import android.view.Menu;

public class SubMenuBuilder extends MenuBuilder {

    public static final class Item {
        public final int mId;

        public Item(int id) {
            this.mId = id;
        }
    }

    public final MenuBuilder mParentMenu;
    public final Item mItem;

    public SubMenuBuilder(MenuBuilder parent, Menu menu, int itemId) {
        super(menu);
        this.mParentMenu = parent;
        this.mItem = new Item(itemId);
    }

    @Override
    public MenuBuilder getRootMenu() {
        return this.mParentMenu.getRootMenu();
    }
}
