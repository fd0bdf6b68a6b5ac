// Stand-in for AppCompat's ToolbarActionBar: the toolbar wrapper mDecorToolbar and the window callback mWindowCallback.
package androidx.appcompat.app;

import android.view.Window;
import android.widget.Toolbar;

/**
 * Unlike AppCompat's, extends no ActionBar and holds just the toolbar and callback.
 */
public final class ToolbarActionBar {

    public static final class Bar {
        public final Toolbar toolbar;

        Bar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean isOverflowMenuShowing() {
            return this.toolbar.isOverflowMenuShowing();
        }
    }

    public static final class Wrapper {
        public final Bar mToolbar;

        Wrapper(Toolbar toolbar) {
            this.mToolbar = new Bar(toolbar);
        }
    }

    public final Wrapper mDecorToolbar;
    public final Window.Callback mWindowCallback;

    public ToolbarActionBar(Toolbar toolbar, Window.Callback callback) {
        this.mDecorToolbar = new Wrapper(toolbar);
        this.mWindowCallback = callback;
    }
}
