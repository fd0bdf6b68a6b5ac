// Stand-in for AppCompat's AppCompatDelegate night mode: the app-wide light/dark choice applied to AppCompatActivity screens.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class AppCompatDelegate {
    /** -1 follow the system, 1 light, 2 dark. */
    public static int sDefaultNightMode = -1;
    /** Created, not yet destroyed AppCompatActivity screens. */
    public static final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());

    /** Stores the mode and recreates every screen that shows the other one. */
    public static void setDefaultNightMode(int mode) {
        if (mode == sDefaultNightMode) {
            return;
        }
        sDefaultNightMode = mode;
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing() && (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != uiNight(activity)) {
                activity.recreate();
            }
        }
    }

    /** The uiMode night bits screens must use: the chosen ones, or the application's when following the system. */
    public static int uiNight(Context context) {
        if (sDefaultNightMode == 1 || sDefaultNightMode == 2) {
            return sDefaultNightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        }
        return context.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
}
