/*
 * Animator listener whose four callbacks do no work beyond rejecting a null animator. Kotlin's
 * Intrinsics throws for a null animator, naming the parameter "animation".
 */
package app.syvidor.ui;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every callback runs the same Intrinsics.checkNotNullParameter check on the animator for all variants, so the variant value
 * does not change behaviour.
 */
public final class AnimatorAdapterListener implements Animator.AnimatorListener {
    /**
     * Set once in the constructor and read only by the switches below.
     */
    public final int variant;

    public AnimatorAdapterListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Arrow cases never fall through, so exactly one null check runs per call, whatever the
        // variant.
        switch (this.variant) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
            default -> {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Same three-way dispatch as onAnimationCancel.
        switch (this.variant) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
            default -> {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Same three-way dispatch as onAnimationCancel.
        switch (this.variant) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
            default -> {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Same three-way dispatch as onAnimationCancel.
        switch (this.variant) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
            default -> {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }
        }
    }
}
