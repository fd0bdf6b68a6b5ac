// Stand-in for AppCompat's MenuBuilder.Callback: menu mode changes and item selection.
package j;

import android.view.MenuItem;

public interface m_2 {

    void f(o_2 menu);

    boolean g(o_2 menu, MenuItem item);
}
