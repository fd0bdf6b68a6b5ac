// Stand-in for AndroidX ViewCompat: its static map of view state (read, unused, by DelegateHolder) and its fitsSystemWindows helper.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap a = new WeakHashMap();

    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
