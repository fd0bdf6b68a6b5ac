// Stand-in for Lottie's LottieAnimationView: Lottie renders animation files, which this build lacks, so this is an ImageView showing its placeholder while a real animator runs the animation's timeline.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public final LottieDrawable o = new LottieDrawable();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** playAnimation. */
    public void e() {
        o.i.start();
    }

    /** Seeks to the frame (60 frames a second). */
    public void setFrame(int frame) {
        o.i.setCurrentPlayTime(frame * 1000L / 60);
    }

    public static class LottieDrawable {
        public final LottieAnimator i = new LottieAnimator();
    }

    /** The animation's timeline, one second long. */
    public static class LottieAnimator extends ValueAnimator {
        LottieAnimator() {
            setFloatValues(0f, 1f);
            setDuration(1000);
        }

        /** addAnimatorListener. */
        public void a(Animator.AnimatorListener listener) {
            addListener(listener);
        }
    }
}
