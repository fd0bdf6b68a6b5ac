// Stand-in for AndroidX WindowInsetsCompat (and its Impl): the framework WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsCompat {
    public final Impl mImpl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.mImpl = new Impl(insets);
    }

    /** Top system window inset. */
    public int getSystemWindowInsetTop() {
        return mImpl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && Objects.equals(mImpl.insets, ((WindowInsetsCompat) o).mImpl.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mImpl.insets);
    }

    /** Holds the framework WindowInsets. */
    public static class Impl {
        public final WindowInsets insets;

        public Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** Whether the insets are consumed. */
        public boolean isConsumed() {
            return insets.isConsumed();
        }
    }
}
