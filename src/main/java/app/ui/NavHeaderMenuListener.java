/*
 * Maps the popup's items to screens: favorites opens FavoriteAdhyayas, progress report opens
 * ProgressReport, and about opens About. Any other item is reported as not handled.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.About;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.FavoriteAdhyayas;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.ProgressReport;

/** Items of the nav header's more-options popup (nav_header_menu) open their screens. */
public final class NavHeaderMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final MainActivity activity;

    public NavHeaderMenuListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Class<?> screen;
        int id = item.getItemId();
        if (id == R.id.favorites) screen = FavoriteAdhyayas.class;
        else if (id == R.id.progress_report) screen = ProgressReport.class;
        else if (id == R.id.about) screen = About.class;
        else return false;
        // The screen is started from the main activity, so it opens on top of it.
        activity.startActivity(new Intent(activity, screen));
        return true;
    }
}
