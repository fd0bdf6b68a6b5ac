// Stand-in for AndroidX CoordinatorLayout (and its LayoutParams): a FrameLayout that keeps the window insets it is given (no behaviors).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

import app.gms.common.DelegateHolder;

public class CoordinatorLayout extends FrameLayout {
    /** Last insets applied. */
    public WindowInsetsCompat mLastInsets;
    /** Whether there is a top (status bar) inset. */
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getFitsSystemWindows()) {
            DelegateHolder insetsListener = new DelegateHolder(1, this);
            setOnApplyWindowInsetsListener((view, insets) -> {
                insetsListener.onApplyWindowInsets(view, new WindowInsetsCompat(insets));
                return insets;
            });
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    /** A child's layout params with its (absent) behavior. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        /** The child's behavior; none in this build. */
        public Object mBehavior;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
