// Stand-in for AndroidX WindowInsetsCompat.Impl: holds the framework WindowInsets.
package m0;

import android.view.WindowInsets;

public class a2_2 {
    public final WindowInsets insets;

    public a2_2(WindowInsets insets) {
        this.insets = insets;
    }

    /** Whether the insets are consumed. */
    public boolean m() {
        return insets.isConsumed();
    }
}
