package com.quarirex.nanche.shubham.gita.bhagavad;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toolbar;

import com.quarirex.nanche.shubham.gita.bhagavad.app.App;

import java.util.Locale;

/**
 * The app's resources in a given language, toolbar tint and colour helpers.
 */
public final class ResourceUtils {

    // The app's resources in the given language.
    public static Resources localizedResources(String language) {
        Configuration configuration = new Configuration(App.instance.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return App.instance.createConfigurationContext(configuration).getResources();
    }

    // Tints the toolbar's navigation and overflow icons, now and once the activity has set them up.
    public static void tintToolbarIcons(Toolbar toolbar, int color, Activity activity) {
        Runnable tint = () -> {
            Drawable navigation = toolbar.getNavigationIcon();
            if (navigation != null) {
                navigation.mutate().setTint(color);
            }
            Drawable overflow = toolbar.getOverflowIcon();
            if (overflow != null) {
                overflow.mutate().setTint(color);
            }
        };
        tint.run();
        toolbar.post(tint);
    }

    // The colour of a theme attribute in the view's context.
    public static int themeColor(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    // overlay, its alpha scaled by alpha, drawn over background.
    public static int layerColor(float alpha, int background, int overlay) {
        float fa = Color.alpha(overlay) * alpha / 255f;
        float ba = Color.alpha(background) / 255f * (1 - fa);
        float a = fa + ba;
        if (a == 0) {
            return Color.TRANSPARENT;
        }
        return Color.argb(Math.round(a * 255),
                Math.round((Color.red(overlay) * fa + Color.red(background) * ba) / a),
                Math.round((Color.green(overlay) * fa + Color.green(background) * ba) / a),
                Math.round((Color.blue(overlay) * fa + Color.blue(background) * ba) / a));
    }

    // The colour with its alpha multiplied by alpha / 255.
    public static int scaleAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((Color.alpha(color) * alpha / 255) << 24);
    }
}
