// Stand-in for Material's IndeterminateAnimatorDelegate, the indeterminate animator delegate base: segment colours and positions of one indeterminate drawable.
package com.google.android.material.progressindicator;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class IndeterminateAnimatorDelegate {

    /** The drawable this delegate animates (set by the drawable). */
    public Drawable drawable;
    /** Colour of each segment. */
    public final int[] colors;
    /** Start and end of segment i, as fractions of the width: positions[2i], positions[2i+1]. */
    public final float[] positions;

    public IndeterminateAnimatorDelegate(int segmentCount) {
        this.colors = new int[segmentCount];
        this.positions = new float[segmentCount * 2];
    }

    public abstract void cancelAnimator();

    public abstract void resetState();

    public abstract void registerCallback(Animatable2.AnimationCallback callback);

    public abstract void finishAfterCycle();

    public abstract void startAnimator();

    public abstract void unregisterCallback();
}
