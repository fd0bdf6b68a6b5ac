// Stand-in for AndroidX LinearLayoutManager: the vertical RecyclerView's position queries and scrolling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    final int orientation;
    RecyclerView recyclerView;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int pendingOffset;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /**
     * The context and reverseLayout are ignored. Rows are always stacked top to bottom, whatever
     * the orientation. AndroidX can lay rows out horizontally and in reverse.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation);
    }

    public int findFirstVisibleItemPosition() {
        if (recyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        int top = recyclerView.getScrollY() + recyclerView.getPaddingTop();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            if (recyclerView.getChildAt(i).getBottom() > top) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** Puts the item's top offset px below the list's top padding; waits for the next layout if the rows are not laid out yet. */
    public void scrollToPositionWithOffset(int position, int offset) {
        pendingPosition = position;
        pendingOffset = offset;
        if (recyclerView != null && !recyclerView.isLayoutRequested()) {
            applyPendingScroll();
        }
    }

    void applyPendingScroll() {
        if (pendingPosition == RecyclerView.NO_POSITION || recyclerView == null || pendingPosition >= recyclerView.getChildCount()) {
            return;
        }
        View child = recyclerView.getChildAt(pendingPosition);
        pendingPosition = RecyclerView.NO_POSITION;
        recyclerView.scrollTo(0, child.getTop() - recyclerView.getPaddingTop() - pendingOffset);
    }
}
