// Stand-in for Material's contiguous indeterminate animator listener: kind 9 moves to the next colour on each repeat.
package util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import progress.indeterminate.CircularIndeterminateDelegate;

public final class AnimatorEventListener extends AnimatorListenerAdapter {

    public final int kind;
    public final Object target;

    public AnimatorEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (this.kind == 9) {
            CircularIndeterminateDelegate d = (CircularIndeterminateDelegate) this.target;
            d.newIndicatorColorIndex = (d.newIndicatorColorIndex + 1) % d.spec.indicatorColors.length;
            d.restartPending = true;
        }
    }
}
