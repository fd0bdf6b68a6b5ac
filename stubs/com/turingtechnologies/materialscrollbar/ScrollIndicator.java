// Stand-in for the material-scrollbar library's indicator: the bubble shown beside the handle while dragging.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class ScrollIndicator extends TextView {
    public ScrollIndicator(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setTextSize(18);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xCC424242);
        setVisibility(GONE);
    }
}
