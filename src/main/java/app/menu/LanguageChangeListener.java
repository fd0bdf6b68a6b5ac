/*
 * Callbacks for language handling; LanguageRestarter calls onLanguageChecked with the change flag.
 */
package app.menu;

public interface LanguageChangeListener {
    void onDismissed();
    void onLanguageChecked(boolean languageChanged);
}
