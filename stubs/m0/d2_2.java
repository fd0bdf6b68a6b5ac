// Stand-in for AndroidX WindowInsetsCompat: the framework WindowInsets.
package m0;

import android.view.WindowInsets;

import java.util.Objects;

public class d2_2 {
    public final a2_2 a;

    public d2_2(WindowInsets insets) {
        this.a = new a2_2(insets);
    }

    /** Top system window inset. */
    public int d() {
        return a.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d2_2 && Objects.equals(a.insets, ((d2_2) o).a.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a.insets);
    }
}
