package app.menu;

import android.content.Context;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public abstract class ThemeUtils {
    public static boolean startupWorkPending = true;

    /**
     * Resolves a theme attribute to a colour. A resource reference supplies its id. An inline
     * value is the colour itself and is returned as it is.
     */
    public static final int resolveThemeAttr(Context context, int resourceId) {
        Intrinsics.checkNotNullParameter(context, "context");

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(resourceId, typedValue, true);
        if (typedValue.resourceId != 0) {
            resourceId = typedValue.resourceId;
        } else {
            return typedValue.data;
        }

        return ContextCompat.getColor(context, resourceId);
    }
}
