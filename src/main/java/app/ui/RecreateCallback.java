/*
 * Recreates the activity when told a choice was checked; an unchecked result or a dismissal leaves
 * it unchanged.
 */
package app.ui;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import app.menu.LanguageChangeListener;

public final class RecreateCallback implements LanguageChangeListener {
    public final MainActivity activity;

    public RecreateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLanguageChecked(final boolean isChecked) {
        if(isChecked)
            activity.recreate();
    }

    @Override
    public void onDismissed() {
    }
}
