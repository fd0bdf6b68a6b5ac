// Stand-in for androidx.appcompat.view.SupportMenuInflater (AppCompat), over android.view.MenuInflater.
package androidx.appcompat.view;

import android.content.Context;
import android.view.MenuInflater;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Extends no MenuInflater, unlike AppCompat's, and inflates only into a MenuBuilder.
 */
public final class SupportMenuInflater {
    private final MenuInflater inflater;

    public SupportMenuInflater(Context context) {
        this.inflater = new MenuInflater(context);
    }

    public void inflate(int menuRes, MenuBuilder menu) {
        inflater.inflate(menuRes, menu.menu);
    }
}
