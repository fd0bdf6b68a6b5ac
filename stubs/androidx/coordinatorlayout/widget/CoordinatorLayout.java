// Stand-in for AndroidX CoordinatorLayout: a FrameLayout that keeps the window insets it is given (no behaviors).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.gms.common.DelegateHolder;
import m0.d2_2;
import z.d_2;

public class CoordinatorLayout extends FrameLayout {
    /** Last insets applied. */
    public d2_2 u;
    /** Whether there is a top (status bar) inset. */
    public boolean v;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getFitsSystemWindows()) {
            DelegateHolder insetsListener = new DelegateHolder(1, this);
            setOnApplyWindowInsetsListener((view, insets) -> {
                insetsListener.k(view, new d2_2(insets));
                return insets;
            });
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new d_2(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new d_2(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new d_2(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof d_2;
    }
}
