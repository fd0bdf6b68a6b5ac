/*
 * Close handler for the main activity's search view. It hides the filter bar and makes the locale
 * menu item visible again. If the snackbar manager still has the search snackbar's callback
 * registered, it asks that snackbar to update. It then cancels any pending runnable from the
 * shared holder on the given handler and reloads the chapter checked in the navigation view.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarManager;
import app.collections.RunnableHolder;

public final class SearchCloseListener implements SearchView.OnCloseListener {

    public final MainActivity activity;
    /**
     * The holder is read when search closes, so whichever runnable it holds at that moment is the
     * one cancelled.
     */
    public final RunnableHolder runnableHolder;
    public final Handler handler;

    public SearchCloseListener(MainActivity activity, RunnableHolder runnableHolder, Handler handler) {
        this.activity = activity;
        this.runnableHolder = runnableHolder;
        this.handler = handler;
    }

    @Override
    public final boolean onClose() {
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        RunnableHolder runnableHolder = this.runnableHolder;
        Intrinsics.checkNotNullParameter(runnableHolder, "$runnable");
        Handler handler = this.handler;
        Intrinsics.checkNotNullParameter(handler, "$handler");
        // Null means the filter bar was never set; the method then throws the
        // uninitialized-property exception below.
        View view = mainActivity.searchFilterLayout;
        if (view != null) {
            view.setVisibility(View.GONE);
            mainActivity.getToolbar().getMenu().findItem(R.id.changeLocaleMenuItem).setVisible(true);
            Snackbar snackbar = mainActivity.searchSnackbar;
            if (snackbar != null) {
                SnackbarManager snackbarManager = SnackbarManager.getInstance();
                SnackbarManager.Callback callback = snackbar.task;
                boolean registered;
                // The registration check holds the manager's lock, so it reads a consistent state
                // while other threads may change it.
                synchronized (snackbarManager.lock) {
                    registered = snackbarManager.isRegistered(callback);
                }
                // Because registration is checked first, a snackbar the manager no longer tracks
                // gets no update request.
                if (registered) {
                    // The snackbar is read again from the activity, with its own null check,
                    // instead of reusing the earlier local.
                    Snackbar currentSnackbar = mainActivity.searchSnackbar;
                    if (currentSnackbar != null) {
                        currentSnackbar.requestUpdate(3);
                    }
                }
            }
            Runnable runnable = (Runnable) runnableHolder.runnable;
            if (runnable != null) {
                // Removing the pending runnable keeps queued search work from running after the
                // list has been reset to the chapter.
                handler.removeCallbacks(runnable);
            }
            // The navigation index is shifted by one, as in MainClickListener: index 0 is passed
            // to loadChapter as 1.
            mainActivity.loadChapter(MainActivity.findCheckedIndex(mainActivity.getNavigationView()) + 1);

            // Returning true overrides additional behaviour specified by this override
            // Default (false) allows default behaviour to be executed as well
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("llToolbarSearchFilter");
        throw null;
    }
}
