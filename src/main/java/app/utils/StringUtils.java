package app.utils;

import android.content.res.Configuration;

/**
 * Small string helpers.
 */
public final class StringUtils {

    public static String concat(String prefix, int number) {
        return prefix + number;
    }

    // Folder name of a theme mode (1 or UI_MODE_NIGHT_NO light, 2 or UI_MODE_NIGHT_YES dark).
    public static String themeFolderName(int themeMode) {
        switch (themeMode) {
            case 1:
            case Configuration.UI_MODE_NIGHT_NO:
                return "Light";
            case 2:
            case Configuration.UI_MODE_NIGHT_YES:
                return "Dark";
            default:
                return "System";
        }
    }
}
