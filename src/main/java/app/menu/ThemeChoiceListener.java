package app.menu;

import android.content.DialogInterface;

public final class ThemeChoiceListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Set before saving because saveThemeNumber writes this static field, not its argument.
        ThemeManager.themeNumber = i;
        if (i == 0) {
            ThemeManager.saveThemeNumber(0);
        } else if (i == 1) {
            ThemeManager.saveThemeNumber(1);
        } else if (i == 2) {
            ThemeManager.saveThemeNumber(2);
        }
        // Runs for every index, including any outside 0 to 2, which change nothing but the field.
        dialogInterface.dismiss();
    }
}
