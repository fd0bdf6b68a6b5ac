// Stand-in for AndroidX GravityCompat: the framework's relative gravities.
package androidx.core.view;

import android.view.Gravity;

public final class GravityCompat {
    public static final int START = Gravity.START;
}
