/*
 * Inflates the Settings layout and looks up its theme and language views once, so callers read
 * fields instead of repeating lookups; the private constructor leaves inflate as the only way to
 * get an instance.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.quarirex.nanche.shubham.gita.bhagavad.R;

/** View binding of the Settings layout (activity_settings). */
public final class ActivitySettingsBinding {

    public final View root;
    public final View changeTheme;
    public final View selectLanguage;

    private ActivitySettingsBinding(View root) {
        this.root = root;
        // findViewById returns null when the layout has no view with that id.
        this.changeTheme = root.findViewById(R.id.change_theme);
        this.selectLanguage = root.findViewById(R.id.select_language);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return new ActivitySettingsBinding(inflater.inflate(R.layout.activity_settings, null, false));
    }

    public View getRoot() {
        return root;
    }
}
