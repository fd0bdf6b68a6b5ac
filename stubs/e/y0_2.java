// Stand-in for AppCompat's toolbar action bar: the toolbar wrapper b (b.a.q() = overflow menu showing) and the window callback c.
package e;

import android.view.Window;
import android.widget.Toolbar;

public final class y0_2 {

    public static final class Bar {
        public final Toolbar toolbar;

        Bar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean q() {
            return this.toolbar.isOverflowMenuShowing();
        }
    }

    public static final class Wrapper {
        public final Bar a;

        Wrapper(Toolbar toolbar) {
            this.a = new Bar(toolbar);
        }
    }

    public final Wrapper b;
    public final Window.Callback c;

    public y0_2(Toolbar toolbar, Window.Callback callback) {
        this.b = new Wrapper(toolbar);
        this.c = callback;
    }
}
