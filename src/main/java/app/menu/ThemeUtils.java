package app.menu;

import android.content.Context;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public abstract class ThemeUtils {
    public static boolean enabled = true;

    /**
     * Resolves a theme attribute to a colour. A resource reference supplies its id. An inline
     * value is the colour itself and is returned as it is.
     */
    public static final int resolveThemeAttr(Context attrDrawable, int resourceId) {
        Intrinsics.checkNotNullParameter(attrDrawable, "context");

        TypedValue res = new TypedValue();
        attrDrawable.getTheme().resolveAttribute(resourceId, res, true);
        if (res.resourceId != 0) {
            resourceId = res.resourceId;
        } else {
            return res.data;
        }

        return ContextCompat.getColor(attrDrawable, resourceId);
    }
}
