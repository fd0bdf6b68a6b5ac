// Stand-in for AppCompat's SubMenuBuilder: a submenu of a parent menu, opened from the item A (A.a is its id).
package j;

import android.view.Menu;

public class i0_2 extends o_2 {

    public static final class Item {
        public final int a;

        public Item(int id) {
            this.a = id;
        }
    }

    public final o_2 parent;
    public final Item A;

    public i0_2(o_2 parent, Menu menu, int itemId) {
        super(menu);
        this.parent = parent;
        this.A = new Item(itemId);
    }

    @Override
    public o_2 k() {
        return this.parent.k();
    }
}
