/*
 * Handles a theme dialog click: it stores the index in ThemeManager.themeNumber, saves and applies
 * it for indexes 0 to 2, and always dismisses the dialog.
 */
package app.menu;

import android.content.DialogInterface;

public final class ThemeChoiceListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The field is set first because saveThemeNumber writes this field, not its argument.
        ThemeManager.themeNumber = which;
        if (which == 0) {
            ThemeManager.saveThemeNumber(0);
        } else if (which == 1) {
            ThemeManager.saveThemeNumber(1);
        } else if (which == 2) {
            ThemeManager.saveThemeNumber(2);
        }
        dialogInterface.dismiss();
    }
}
