/*
 * Holds the theme choice in static state: three labels from string resources, and the selected
 * index loaded from the THEMES_SETTINGS preferences at class load, with 0 as the default.
 * showThemeDialog lists the labels as a single-choice dialog with the current index checked, and
 * ThemeChoiceListener handles the pick. saveThemeNumber then maps the index to an AppCompat night
 * mode and writes it back.
 */
package app.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.app.App;

import androidx.appcompat.app.AlertController.AlertParams;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class ThemeManager {

    /**
     * The order matches the indexes 0 system default, 1 light and 2 dark that the dialog and
     * saveThemeNumber use.
     */
    public static ArrayList themeNames = buildThemeNames();

    public static Integer themeNumber =
            App.instance.getApplicationContext().getSharedPreferences("THEMES_SETTINGS", Context.MODE_PRIVATE).getInt("THEME_NUMBER", 0);

    /**
     * Returns only the night bits of uiMode, so callers can compare the result against
     * Configuration.UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO.
     */
    public static int getNightMode(Context context) {
        return context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
    }

    public static ArrayList buildThemeNames() {
        return new ArrayList(Arrays.asList(new String[]{
                App.instance.getApplicationContext().getResources().getString(R.string.system_default),
                App.instance.getApplicationContext().getResources().getString(R.string.light),
                App.instance.getApplicationContext().getResources().getString(R.string.dark)}));
    }

    // Applies the night mode for the given choice and stores the current theme number.
    public static void saveThemeNumber(Integer themeNumber) {
        SharedPreferences.Editor editor = App.instance.getApplicationContext().getSharedPreferences("THEMES_SETTINGS", Context.MODE_PRIVATE).edit();
        int mode = themeNumber;
        if (mode == 0) {
            // The values -1, 1 and 2 are AppCompatDelegate's follow-system, no and yes night
            // modes; any other index changes no mode.
            AppCompatDelegate.setDefaultNightMode(-1);
        } else if (mode == 1) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else if (mode == 2) {
            AppCompatDelegate.setDefaultNightMode(2);
        }

        // commit writes synchronously, and the value stored is the static field, not the argument.
        editor.putInt("THEME_NUMBER", ThemeManager.themeNumber);
        editor.commit();
    }

    public static void showThemeDialog(AppCompatActivity activity) {
        String[] choiceArray = (String[]) themeNames.toArray(new String[0]);
        final MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(activity);
        ((AlertParams) dialog.params).mIconId = R.drawable.ic_theme;
        dialog.setTitle(App.instance.getApplicationContext().getString(R.string.change_theme));
        // Unboxes the saved index to mark the checked row.
        int checkedItem = themeNumber;
        ThemeChoiceListener listener = new ThemeChoiceListener();
        AlertParams params = (AlertParams) dialog.params;
        params.mItems = choiceArray;
        params.mOnClickListener = listener;
        params.mCheckedItem = checkedItem;
        params.mIsSingleChoice = true;
        dialog.create().show();
    }

}
