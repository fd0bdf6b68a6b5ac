/*
 * Scroll listener for the settings screen that hides the top shadow view once the scroll view's
 * content bottom comes into the visible area, and shows it otherwise. On each scroll change it
 * compares the first child's bottom edge with the view's height plus its scroll offset.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;

public final class ScrollShadowListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AppSettings settings;

    public ScrollShadowListener(AppSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onScrollChanged() {
        AppSettings appSettings = settings;
        Intrinsics.checkNotNullParameter(appSettings, "this$0");
        int scrollBottomY = appSettings.getScrollView().getChildAt(0).getBottom();
        int visibleHeight = appSettings.getScrollView().getHeight();
        // For example, a child bottom of 1800 with height 1000 and scroll 800 gives 1800 <= 1800,
        // so the shadow is hidden; at scroll 799 it stays visible.
        if (scrollBottomY <= (visibleHeight + appSettings.getScrollView().getScrollY())) {
            View view = appSettings.viewTopShadowGradient;
            if (view != null) {
                // INVISIBLE keeps the view's space in the layout, so toggling it does not shift
                // the content.
                view.setVisibility(View.INVISIBLE);
                return;
            } else {
                // This is reached only if the shadow view field was never set; the call throws.
                Intrinsics.throwUninitializedPropertyAccessException("viewTopShadowGradient");
                throw null;
            }
        }
        View view = appSettings.viewTopShadowGradient;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewTopShadowGradient");
            throw null;
        }
    }
}
