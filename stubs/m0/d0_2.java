// Stand-in for AndroidX ViewCompat's fitsSystemWindows helper.
package m0;

import android.view.View;

public final class d0_2 {
    public static boolean b(View view) {
        return view.getFitsSystemWindows();
    }
}
