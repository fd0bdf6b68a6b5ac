// Stand-in for the material-scrollbar library's DragScrollBar: a handle that follows its RecyclerView sibling and scrolls it when dragged.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class DragScrollBar extends MaterialScrollBar {
    private RecyclerView list;
    private ScrollIndicator indicator;

    public DragScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the first visible row number beside the handle while dragging. */
    public void setIndicator(ScrollIndicator indicator) {
        this.indicator = indicator;
        ((ViewGroup) getParent()).addView(indicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; list == null && i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof RecyclerView) {
                list = (RecyclerView) parent.getChildAt(i);
                list.setOnScrollChangeListener((v, x, y, oldX, oldY) -> follow());
                list.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> follow());
            }
        }
    }

    private int scrollable() {
        return list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
    }

    /** Moves the handle to the list's scroll position; hides it when everything fits. */
    private void follow() {
        int scrollable = scrollable();
        handle.setVisibility(scrollable > 0 ? VISIBLE : INVISIBLE);
        if (scrollable > 0) {
            handle.setTranslationY((getHeight() - handle.getHeight()) * (float) list.computeVerticalScrollOffset() / scrollable);
        }
        if (indicator != null && indicator.getVisibility() == VISIBLE) {
            int first = 0;
            while (first < list.getChildCount() - 1 && list.getChildAt(first).getBottom() <= list.getScrollY()) {
                first++;
            }
            indicator.setText(String.valueOf(first + 1));
            indicator.setX(getX() - indicator.getWidth());
            indicator.setY(getY() + handle.getTranslationY());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (list == null || scrollable() <= 0 || (event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getX() < getWidth() - 3 * handle.getWidth())) {
            return false;
        }
        boolean dragging = event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE;
        if (indicator != null) {
            indicator.setVisibility(dragging ? View.VISIBLE : View.GONE);
        }
        float fraction = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        list.scrollTo(0, (int) (fraction * scrollable()));
        follow();
        return true;
    }
}
