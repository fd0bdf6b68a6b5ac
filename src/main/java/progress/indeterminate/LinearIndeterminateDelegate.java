/*
 * Drives a linear indeterminate drawing with two animators that act on the same ANIMATION_FRACTION
 * property. startAnimator builds both once, resets the colors and starts only the 1800 ms
 * repeating one, and on each repeat LinearIndeterminateListener moves to the next color.
 * finishAfterCycle cancels the loop and, if the drawable is visible, plays completeEndAnimator
 * from the current fraction to 1. When that one-shot ends, its listener cancels the loop again and
 * calls endCallback, the single callback that registerCallback sets and unregisterCallback clears.
 */
package progress.indeterminate;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable2.AnimationCallback;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.R;

import com.google.android.material.progressindicator.IndeterminateAnimatorDelegate;
import com.google.android.material.progressindicator.IndeterminateDrawable;
import util.FloatProperty;

/**
 * Linear indeterminate drawing. A repeating animator drives fraction, and a one-shot
 * completeEndAnimator plays out the current cycle when finishing.
 */
public final class LinearIndeterminateDelegate extends IndeterminateAnimatorDelegate {
    /**
     * Values are paired by index with DELAY_TO_MOVE_SEGMENT_ENDS. The first pair sums to 533 +
     * 1267 = 1800 ms, the length of one animator cycle.
     */
    public static final int[] DURATION_TO_MOVE_SEGMENT_ENDS = new int[] {533, 567, 850, 750};
    public static final int[] DELAY_TO_MOVE_SEGMENT_ENDS = new int[] {1267, 1000, 333, 0};
    public static final FloatProperty ANIMATION_FRACTION =
            new FloatProperty(Float.class, "animationFraction", 16);

    public final IndeterminateIndicator spec;
    public final Interpolator[] interpolators;
    /**
     * An index into spec.indicatorColors. resetColor sets it to 0, and the type 0 listener
     * advances it modulo the color count on each repeat, so with 3 colors it goes 0, 1, 2, 0.
     */
    public int indicatorColorIndex = 0;
    public ObjectAnimator animator;
    public ObjectAnimator completeEndAnimator;
    public float fraction;
    /**
     * The type 0 listener sets this to true on each repeat.
     */
    public boolean restartPending;

    /**
     * Holds only one callback, so registering a new one replaces the previous one.
     */
    public AnimationCallback endCallback = null;

    public LinearIndeterminateDelegate(Context context, IndeterminateIndicator indicator) {
        super(2);
        this.spec = indicator;
        this.interpolators = new Interpolator[]{AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_head_interpolator), AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator), AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator), AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator)};
    }

    public final void resetColor() {
        indicatorColorIndex = 0;
        // Both color slots get the first indicator color scaled by the drawable's alpha. colors
        // needs at least 2 slots and indicatorColors at least 1 entry.
        int color = ResourceUtils.scaleAlpha(spec.indicatorColors[0], ((IndeterminateDrawable) drawable).alpha);
        ((int[])colors)[0] = color;
        ((int[])colors)[1] = color;
    }

    @Override
    public void cancelAnimator() {
        ObjectAnimator animator = this.animator;

        if (animator != null) {
            // The animator object is kept after cancelling, so startAnimator restarts it instead
            // of building a new one.
            animator.cancel();
        }
    }

    @Override
    public void resetState() {
        resetColor();
    }

    @Override
    public void registerCallback(AnimationCallback callback) {

        endCallback = callback;
    }

    @Override
    public void finishAfterCycle() {

        // Skipped before startAnimator has run and while completeEndAnimator is already playing, so repeat
        // calls do not restart it.
        if (completeEndAnimator != null && !completeEndAnimator.isRunning()) {
            // The loop is cancelled first so that the two animators do not drive fraction at the
            // same time.
            cancelAnimator();

            // Stops the looping animator and plays the rest of the current cycle once.
            if (((IndeterminateDrawable) drawable).isVisible()) {
                // E.g. cancelled at fraction 0.25, completeEndAnimator runs from 0.25 to 1 over 0.75 * 1800 =
                // 1350 ms.
                completeEndAnimator.setFloatValues(fraction, 1f);
                // Modifies the animation duration proportionally based on how much the animation has
                // finished already.
                completeEndAnimator.setDuration((long) ((1 - fraction) * 1800));
                completeEndAnimator.start();
            }
        }
    }

    @Override
    public void startAnimator() {

        // Built lazily once, and every later call reuses the same animator.
        if (animator == null) {
            ObjectAnimator animator =
                    ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0f, 1f);
            animator.setDuration(1800);
            animator.setInterpolator(null);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // The type 0 listener advances indicatorColorIndex and sets restartPending on each
            // repeat.
            animator.addListener(new LinearIndeterminateListener(this, 0));
            this.animator = animator;
        }
        if (completeEndAnimator == null) {
            ObjectAnimator completeEndAnimator =
                    ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 1f);
            completeEndAnimator.setDuration(1800);
            completeEndAnimator.setInterpolator(null);
            // The type 1 listener cancels the loop and calls endCallback when this one-shot
            // animator ends.
            completeEndAnimator.addListener(new LinearIndeterminateListener(this, 1));
            this.completeEndAnimator = completeEndAnimator;
        }
        resetColor();
        // Only animator starts here; completeEndAnimator starts only from finishAfterCycle.
        animator.start();
    }

    @Override
    public void unregisterCallback() {

        // After this, a completeEndAnimator that is still running ends without notifying anyone.
        endCallback = null;
    }

}
