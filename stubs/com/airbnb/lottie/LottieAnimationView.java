// Stand-in for Lottie's LottieAnimationView: Lottie renders animation files, which this build lacks, so this is an ImageView showing its placeholder while a real animator runs the animation's timeline.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public final LottieDrawable lottieDrawable = new LottieDrawable();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        lottieDrawable.animator.start();
    }

    /** Seeks to the frame (60 frames a second). */
    public void setFrame(int frame) {
        lottieDrawable.animator.setCurrentPlayTime(frame * 1000L / 60);
    }

    public static class LottieDrawable {
        public final LottieAnimator animator = new LottieAnimator();
    }

    /** The animation's timeline, one second long. */
    public static class LottieAnimator extends ValueAnimator {
        LottieAnimator() {
            setFloatValues(0f, 1f);
            setDuration(1000);
        }
    }
}
