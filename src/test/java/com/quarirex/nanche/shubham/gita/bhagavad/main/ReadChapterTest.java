/*
 * Taps chapter 2 in the drawer and checks the verse count, the first row's texts, the title, the
 * meaning toast, the drawer state and the stored selection, then starts a second MainActivity to
 * check that it opens on the stored chapter.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.menu.AppConstants;

/** A drawer item tap loads that chapter, titles it, toasts its meaning, closes the drawer, and is remembered. */
public class ReadChapterTest extends MainScreenTest {
    @Test
    public void drawerTapLoadsChapterAndIsReopenedOnNextStart() {
        assertEquals(AppConstants.chapterTitles.get(0), activity.getTitle().toString());
        activity.getDrawer().openDrawer(GravityCompat.START);
        // The drawer menu's first item holds the chapters as a submenu, and index 1 is chapter 2.
        MenuItem chapter2 = activity.getNavigationView().getMenu().getItem(0).getSubMenu().getItem(1);
        // The item's view is found by its tag, which is the MenuItem itself.
        activity.getNavigationView().findViewWithTag(chapter2).performClick();
        layout();

        assertEquals(73, activity.getRecyclerView().getAdapter().getItemCount());
        // Verse lists are indexed by chapter and then by verse, both from zero, so get(1).get(0)
        // is verse 2.1.
        assertEquals(AppConstants.sanskritVerses.get(1).get(0),
                ((TextView) row(0).findViewById(R.id.tvSanskritOriginal)).getText().toString());
        assertEquals(AppConstants.englishVerses.get(1).get(0),
                ((TextView) row(0).findViewById(R.id.tvSanskritRoman)).getText().toString());
        assertEquals("Meaning of verse 2.1.", ((TextView) row(0).findViewById(R.id.tvTranslated)).getText().toString());
        assertEquals(AppConstants.chapterTitles.get(1), activity.getTitle().toString());
        assertEquals(activity.getString(R.string.adhyaya2_title_meaning), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.getDrawer().isDrawerOpen(GravityCompat.START));
        // The stored index counts from zero, so 1 means chapter 2; the default of -1 makes the
        // check fail if nothing was stored.
        assertEquals(1, prefs("CHECKED_NAVIGATION_MENU_SETTINGS").getInt("checkedNavigationMenuItem", -1));

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(AppConstants.chapterTitles.get(1), next.getTitle().toString());
    }
}
