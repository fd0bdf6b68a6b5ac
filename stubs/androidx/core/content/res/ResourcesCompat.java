// Stand-in for androidx.core.content.res.ResourcesCompat (AndroidX Core): getDrawable as a.
package d0;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class j_2 {
    private j_2() {
    }

    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
