/*
 * Forwards a dialog's dismissal to an optional LanguageChangeListener, calling its onDismissed
 * when one was given and doing nothing when it is null.
 */
package app.menu;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final LanguageChangeListener listener;

    public DismissListener(LanguageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        LanguageChangeListener listener = this.listener;
        if (listener != null) {
            listener.onDismissed();
        }
    }

}
