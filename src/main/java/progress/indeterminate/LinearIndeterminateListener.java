package progress.indeterminate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Animatable2.AnimationCallback;

import com.google.android.material.progressindicator.IndeterminateDrawable;

/**
 * One class serves both animators. Type 0 is the repeating animator and acts on repeat; type 1 is
 * the one-shot completeEndAnimator and acts on end. Every other callback only calls super.
 */
public final class LinearIndeterminateListener extends AnimatorListenerAdapter {
    public final int type;
    public final LinearIndeterminateDelegate delegate;

    public LinearIndeterminateListener(LinearIndeterminateDelegate delegate, int type) {
        super();
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (this.type) {
            case 0:
                super.onAnimationRepeat(animation);

                // Moves on to the next indicator color on every repeat.
                LinearIndeterminateDelegate delegate = this.delegate;
                // Wraps to 0 after the last color, e.g. with 3 colors the index runs 0, 1, 2, 0.
                delegate.indicatorColorIndex = (delegate.indicatorColorIndex + 1)%delegate.spec.indicatorColors.length;
                delegate.restartPending = true;
                break;
            default:
                super.onAnimationRepeat(animation);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 1:
                super.onAnimationEnd(animation);

                // Stops the looping animator and notifies the registered callback.
                LinearIndeterminateDelegate delegate = this.delegate;
                delegate.cancelAnimator();
                AnimationCallback endCallback = delegate.endCallback;
                // Null when no callback is registered or after unregisterCallback.
                if (endCallback != null) {
                    endCallback.onAnimationEnd((IndeterminateDrawable) delegate.drawable);
                }
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }
}
