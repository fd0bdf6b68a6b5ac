// Stand-in for AppCompat's ContextThemeWrapper: a context themed with one style resource that it remembers.
package androidx.appcompat.view;

import android.content.Context;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public final int mThemeResource;

    public ContextThemeWrapper(Context base, int themeResource) {
        super(base, themeResource);
        this.mThemeResource = themeResource;
    }
}
