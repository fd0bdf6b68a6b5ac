package app.syvidor.ui;

import android.animation.Animator;

import com.google.android.gms.internal.play_billing.b2_2;

/**
 * Every callback runs the same b2_2.i check on the animator for all variants, so the variant value
 * does not change behaviour.
 */
public final class AnimatorAdapterListener implements Animator.AnimatorListener {
    public final int variant;

    /**
     * Any int is accepted; values other than 0 and 1 take the default branches.
     */
    public AnimatorAdapterListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.variant) {
            case 0 -> {
                b2_2.i(animator, "animation");
            }
            case 1 -> {
                b2_2.i(animator, "animation");
            }
            default -> {
                b2_2.i(animator, "animation");
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.variant) {
            case 0 -> {
                b2_2.i(animator, "animation");
            }
            case 1 -> {
                b2_2.i(animator, "animation");
            }
            default -> {
                b2_2.i(animator, "animation");
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.variant) {
            case 0 -> {
                b2_2.i(animator, "animation");
            }
            case 1 -> {
                b2_2.i(animator, "animation");
            }
            default -> {
                b2_2.i(animator, "animation");
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.variant) {
            case 0 -> {
                b2_2.i(animator, "animation");
            }
            case 1 -> {
                b2_2.i(animator, "animation");
            }
            default -> {
                b2_2.i(animator, "animation");
            }
        }
    }
}
