// Stand-in for Material's BaseProgressIndicatorSpec, the progress indicator spec base: indicator colours (theme colorPrimary) and corner radius.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class BaseProgressIndicatorSpec {

    public int cornerRadius;
    public int[] indicatorColors;

    public BaseProgressIndicatorSpec(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.colorPrimary}, defStyleAttr, defStyleRes);
        this.indicatorColors = new int[] {a.getColor(0, 0xFF6200EE)};
        a.recycle();
    }

    public abstract void validate();
}
