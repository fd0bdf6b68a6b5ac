/*
 * Reacts to the language chooser. When a language is confirmed, it sets the "isLocaleChanged" flag
 * in the private "LOCALE" preferences and recreates the settings activity. It then logs the
 * previous and current locale whether or not anything was checked. Dismissal does nothing.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import app.menu.LanguageUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;

import app.menu.LanguageChangeListener;
import app.menu.LanguageSettings;

public final class LocaleChangeCallback implements LanguageChangeListener {

    public final AppSettings settings;
    public final String previousLocale;

    public LocaleChangeCallback(AppSettings settings, String previousLocale) {
        this.settings = settings;
        this.previousLocale = previousLocale;
    }

    @Override
    public final void onLanguageChecked(boolean checked) {
        if (checked) {
            // Mark the locale as changed in the locale preferences
            settings.getSharedPreferences("LOCALE", Context.MODE_PRIVATE).edit().putBoolean("isLocaleChanged", true).commit();

            // Re-create the activity so the respective language is loaded
            settings.recreate();
        }

        boolean languageChanged = LanguageSettings.languageChanged;
        String cleanLocale = LanguageUtils.currentLanguage();
        // This runs for both true and false, so the log line also appears when no language was
        // confirmed.
        Log.d("AppSettings", "Prev locale > " + previousLocale + " new locale > " + cleanLocale);
    }

    @Override
    public final void onDismissed() {}

}
