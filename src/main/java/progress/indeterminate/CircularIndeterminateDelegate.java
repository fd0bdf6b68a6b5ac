/*
 * Drives an indeterminate progress drawing with one repeating ObjectAnimator that animates this
 * delegate from 0 to 1 through ANIMATION_FRACTION every 333 ms, with an AnimatorEventListener of
 * kind 9 attached. startAnimator builds that animator only once and resets the colors before every
 * start, and resetState runs the same reset. registerCallback, unregisterCallback and
 * finishAfterCycle are empty, so the animation stops only through cancelAnimator.
 */
package progress.indeterminate;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Animatable2;
import android.view.animation.PathInterpolator;

import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils;

import java.util.Arrays;

import com.google.android.material.progressindicator.IndeterminateAnimatorDelegate;
import com.google.android.material.progressindicator.IndeterminateDrawable;
import util.AnimatorEventListener;
import util.FloatProperty;

/**
 * Contiguous (three-band) linear indeterminate drawing driven by one repeating animator; callback
 * registration and finish-after-cycle do nothing here.
 */
public final class CircularIndeterminateDelegate extends IndeterminateAnimatorDelegate {
    public static final FloatProperty ANIMATION_FRACTION =
            new FloatProperty(Float.class, "animationFraction", 15);
    public ObjectAnimator animator;

    public final IndeterminateIndicator spec;

    public float fraction;

    /**
     * Starts at 1, and resetColor sets it back to 1; nothing in this class changes it to any other
     * value.
     */
    public int newIndicatorColorIndex = 1;
    public boolean restartPending;

    public final PathInterpolator interpolator;

    public CircularIndeterminateDelegate(IndeterminateIndicator indicator) {
        super(3);
        this.spec = indicator;
        // A cubic curve with control points (0.4, 0) and (0.2, 1).
        interpolator = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    }

    /**
     * Marks a restart, sets newIndicatorColorIndex back to 1 and fills every slot of colors with the first
     * indicator color at the drawable's alpha. indicatorColors must not be empty.
     */
    public final void resetColor() {
        restartPending = true;
        newIndicatorColorIndex = 1;
        Arrays.fill((int[]) colors, ResourceUtils.scaleAlpha(spec.indicatorColors[0], ((IndeterminateDrawable) drawable).alpha));
    }

    @Override
    public void cancelAnimator() {
        ObjectAnimator animator = this.animator;

        if (animator != null) {
            // Cancelling keeps the animator object, so a later startAnimator restarts this same
            // instance.
            animator.cancel();
        }
    }

    @Override
    public void resetState() {
        resetColor();
    }

    @Override
    public void registerCallback(Animatable2.AnimationCallback callback) {
    }

    @Override
    public void finishAfterCycle() {

    }

    @Override
    public void startAnimator() {
        if (animator == null) {
            ObjectAnimator animator =
                    ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0f, 1f);
            animator.setDuration(333);
            // A null interpolator gives linear timing.
            animator.setInterpolator(null);
            // The animator repeats until cancelAnimator is called, and with finishAfterCycle empty
            // that is the only way to stop it.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addListener(new AnimatorEventListener(9, this));
            this.animator = animator;
        }
        // Colors are reset on every start, including when an existing animator is restarted.
        resetColor();
        animator.start();
    }

    @Override
    public void unregisterCallback() {

    }

}
