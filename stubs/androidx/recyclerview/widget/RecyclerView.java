// Stand-in for AndroidX RecyclerView: a vertical list that keeps one real row view (with its ViewHolder) per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Creates, binds and adds a row view for every adapter item at once, and never recycles rows.
 * AndroidX binds only rows near the screen and reuses views that scroll out. Any data change
 * rebuilds every row. Touch scrolling follows the finger, with no fling.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnChildAttachStateChangeListener> attachListeners = new ArrayList<>();
    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        scrollTo(0, 0);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public ViewHolder getChildViewHolder(View child) {
        int index = indexOfChild(child);
        if (index < 0) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        return holders.get(index);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** Called for each row added or removed from now on, and at once for the rows already shown. */
    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        // AndroidX reports only attaches that happen after the listener is added. This stub also
        // reports every row already present.
        attachListeners.add(listener);
        for (ViewHolder holder : holders) {
            listener.onChildViewAttachedToWindow(holder.itemView);
        }
    }

    /** Drops every row, then creates and binds one per item. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        for (ViewHolder holder : holders) {
            removeView(holder.itemView);
            for (OnChildAttachStateChangeListener listener : new ArrayList<>(attachListeners)) {
                listener.onChildViewDetachedFromWindow(holder.itemView);
            }
        }
        holders.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = adapter.onCreateViewHolder(this, type);
            holder.itemViewType = type;
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
            for (OnChildAttachStateChangeListener listener : new ArrayList<>(attachListeners)) {
                listener.onChildViewAttachedToWindow(holder.itemView);
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int content = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            content += params.topMargin + child.getMeasuredHeight() + params.bottomMargin;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), resolveSize(content, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            top += params.topMargin;
            int left = getPaddingLeft() + params.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + params.bottomMargin;
        }
        if (layoutManager != null) {
            layoutManager.applyPendingScroll();
        }
        scrollTo(0, getScrollY());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) params) : new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    /** Scrolls within the rows' total height. */
    @Override
    public void scrollTo(int x, int y) {
        // AndroidX RecyclerView ignores scrollTo and only logs that absolute scrolling is
        // unsupported. This stub clamps y to the rows' height minus its own height, and to no less
        // than 0.
        super.scrollTo(0, Math.max(0, Math.min(y, computeVerticalScrollRange() - computeVerticalScrollExtent())));
    }

    @Override
    public int computeVerticalScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        View last = getChildAt(getChildCount() - 1);
        return last.getBottom() + ((MarginLayoutParams) last.getLayoutParams()).bottomMargin + getPaddingBottom();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollTo(0, getScrollY() + (int) (lastY - event.getY()));
        }
        lastY = event.getY();
        return true;
    }

    /** Saves only itself: the rows share view ids, so their states are never frozen or restored. */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;
        private StateRestorationPolicy stateRestorationPolicy = StateRestorationPolicy.ALLOW;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /**
         * Every row is recreated and rebound at once. AndroidX defers this work to the next layout
         * pass.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }

        public StateRestorationPolicy getStateRestorationPolicy() {
            return stateRestorationPolicy;
        }

        /**
         * The policy is only stored here, and nothing in this stub reads it. AndroidX uses it to
         * decide when to restore the layout manager's saved state.
         */
        public void setStateRestorationPolicy(StateRestorationPolicy policy) {
            stateRestorationPolicy = policy;
        }

        public enum StateRestorationPolicy {
            ALLOW, PREVENT_WHEN_EMPTY, PREVENT
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        /** The same row view, under the name app code reads. */
        public final View view;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
            this.view = itemView;
        }

        public final int getPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }
}
