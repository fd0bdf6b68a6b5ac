/*
 * Clicks the header's settings button, then each popup item in turn, and checks which activity
 * each one starts by its class name.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.PopupMenu;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.About;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.FavoriteAdhyayas;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.ProgressReport;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

/** The header's settings button opens Settings; its popup opens Favourites, Progress report and About. */
public class NavHeaderTest extends MainScreenTest {
    private String next() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next screen
        // that was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsButtonAndPopupItemsOpenTheirScreens() {
        activity.btnSettings.performClick();
        assertEquals(AppSettings.class.getName(), next());

        // items and screens are parallel arrays: the popup item at index i must open the screen at
        // the same index.
        int[] items = {R.id.favorites, R.id.progress_report, R.id.about};
        Class<?>[] screens = {FavoriteAdhyayas.class, ProgressReport.class, About.class};
        for (int i = 0; i < items.length; i++) {
            // The popup is opened again on each pass and the latest one is fetched.
            activity.btnMoreOptions.performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            Menu menu = popup.getMenu();
            // The listener is called directly with the menu's own item.
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.findItem(items[i]));
            assertEquals(screens[i].getName(), next());
        }
    }
}
