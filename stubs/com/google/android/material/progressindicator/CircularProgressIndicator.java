// Stand-in for Material's CircularProgressIndicator: a spinning framework ProgressBar shown after a delay.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {
    /** Shows the indicator. */
    public final Runnable delayedShow = () -> setVisibility(View.VISIBLE);
    /** Show delay in ms. */
    public int showDelay;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void hide() {
        removeCallbacks(delayedShow);
        setVisibility(View.INVISIBLE);
    }
}
