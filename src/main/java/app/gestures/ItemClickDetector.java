/*
 * Stamps each row tap with the uptime clock and hands the click work to a job posted on the tapped
 * view, so it runs after the touch event completes; ItemClickSupport sets this one detector on
 * every row.
 */
package app.gestures;

import android.os.SystemClock;
import android.view.View;

import app.oblanex.TaskRunnable;
import app.recycler.ItemClickSupport;

/** A row tap posts the single-click job (TaskRunnable kind 8), which resets lastClickTime. */
public final class ItemClickDetector implements View.OnClickListener {
    public final ItemClickSupport clickTarget;
    public long lastClickTime;

    public ItemClickDetector(ItemClickSupport clickTarget) {
        this.clickTarget = clickTarget;
    }

    @Override
    public void onClick(View view) {
        // Uptime is used because it does not jump when the wall clock is changed.
        lastClickTime = SystemClock.uptimeMillis();
        view.post(new TaskRunnable(view, 8, this));
    }
}
