// Stand-in for small AndroidX Core compat helpers (ProgressBar and LocaleList).
package base;

import android.os.LocaleList;
import android.widget.ProgressBar;

import java.util.Locale;

public final class ProgressBarUtil {
    private ProgressBarUtil() {
    }

    /** Moves the bar to the value with the framework's animation (API 24+). */
    public static void setProgress(ProgressBar bar, int progress) {
        bar.setProgress(progress, true);
    }

    public static Locale firstLocale(LocaleList locales) {
        return locales.get(0);
    }
}
