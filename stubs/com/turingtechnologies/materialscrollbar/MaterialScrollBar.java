// Stand-in for the material-scrollbar library's base bar MaterialScrollBar: a thin strip with a draggable handle.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class MaterialScrollBar extends FrameLayout {
    public int handleColor = 0xFF9E9E9E;
    /** Set once the handle exists, so a new handleColor can be painted on it. */
    public boolean applyHandleColor;
    public final View handle;

    public MaterialScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handle = new View(context);
        handle.setBackgroundColor(handleColor);
        addView(handle, new LayoutParams((int) (8 * density), (int) (48 * density), Gravity.END | Gravity.TOP));
        applyHandleColor = true;
    }
}
