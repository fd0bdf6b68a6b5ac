// Stand-in for AppCompat's action menu presenter: its menu j, its callback l and the id F of the submenu being opened.
package k;

import j.b0_2;
import j.o_2;

public class n_2 {

    public o_2 j;
    public b0_2 l;
    public int F;

    public n_2(o_2 menu, b0_2 callback) {
        this.j = menu;
        this.l = callback;
    }
}
