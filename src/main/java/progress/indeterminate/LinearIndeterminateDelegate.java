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
 * Linear indeterminate drawing. A repeating head animator drives fraction, and a one-shot tail
 * animator plays out the current cycle when finishing.
 */
public final class LinearIndeterminateDelegate extends IndeterminateAnimatorDelegate {
    public static final int[] headDelays = new int[] {533, 567, 850, 750};
    public static final int[] tailDelays = new int[] {1267, 1000, 333, 0};
    public static final FloatProperty ANIMATION_FRACTION =
            new FloatProperty(Float.class, "animationFraction", 16);

    public final IndeterminateIndicator spec;
    public final Interpolator[] interpolators;
    public int segmentIndex = 0;
    public ObjectAnimator headAnimator;
    public ObjectAnimator tailAnimator;
    public float fraction;
    public boolean restartPending;

    public AnimationCallback endCallback = null;

    public LinearIndeterminateDelegate(Context context, IndeterminateIndicator indicator) {
        super(2);
        this.spec = indicator;
        this.interpolators = new Interpolator[]{AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_head_interpolator), AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator), AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator), AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator)};
    }

    /**
     * Restarts from the first color in slots 0 and 1, at the drawable's alpha. indicatorColors
     * must not be empty.
     */
    public final void resetColor() {
        segmentIndex = 0;
        int color = ResourceUtils.scaleAlpha(spec.indicatorColors[0], ((IndeterminateDrawable) drawable).alpha);
        ((int[])colors)[0] = color;
        ((int[])colors)[1] = color;
    }

    @Override
    public void cancelAnimator() {
        ObjectAnimator animator = this.headAnimator;

        if (animator != null) {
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

        // Skipped before startAnimator has run and while the tail is already playing, so repeat
        // calls do not restart it.
        if (tailAnimator != null && !tailAnimator.isRunning()) {
            cancelAnimator();

            // Stops the looping animator and plays the rest of the current cycle once.
            if (((IndeterminateDrawable) drawable).isVisible()) {
                // E.g. cancelled at fraction 0.25, the tail runs from 0.25 to 1 over 0.75 * 1800 =
                // 1350 ms.
                tailAnimator.setFloatValues(fraction, 1f);
                // Modifies the animation duration proportionally based on how much the animation has
                // finished already.
                tailAnimator.setDuration((long) ((1 - fraction) * 1800));
                tailAnimator.start();
            }
        }
    }

    @Override
    public void startAnimator() {

        if (headAnimator == null) {
            ObjectAnimator headAnimator =
                    ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0f, 1f);
            headAnimator.setDuration(1800);
            headAnimator.setInterpolator(null);
            headAnimator.setRepeatCount(ValueAnimator.INFINITE);
            headAnimator.addListener(new LinearIndeterminateListener(this, 0));
            this.headAnimator = headAnimator;
        }
        if (tailAnimator == null) {
            // Only an end value is given here; setFloatValues in finishAfterCycle supplies the
            // start.
            ObjectAnimator tailAnimator =
                    ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 1f);
            tailAnimator.setDuration(1800);
            tailAnimator.setInterpolator(null);
            tailAnimator.addListener(new LinearIndeterminateListener(this, 1));
            this.tailAnimator = tailAnimator;
        }
        resetColor();
        // Only the head starts here; the tail starts only from finishAfterCycle.
        headAnimator.start();
    }

    @Override
    public void unregisterCallback() {

        endCallback = null;
    }

}
