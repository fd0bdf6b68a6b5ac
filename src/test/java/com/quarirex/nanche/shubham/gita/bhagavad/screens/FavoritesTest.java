/*
 * Checks the favourite-chapters screen and the favourite-verses screen of one chapter. Before each
 * test, favourites are stored for verses 2.1, 2.60 and 18.78, where key Favorite<i> stands for
 * verse i + 1 of the chapter's file. FavoriteAdhyayas counts them per chapter, lists 18 chapters,
 * opens a chapter's verses, switches to a grid of all favourite verses and can reset all of them
 * after a confirm dialog. FavoriteShlokas shows one chapter's favourites, resets only that
 * chapter, and goes up to FavoriteAdhyayas. The static isGridView is set back to false after each
 * test.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.screens;

import static com.quarirex.nanche.shubham.gita.bhagavad.screens.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.FavoriteAdhyayas;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.FavoriteShlokas;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.menu.AppConstants;

/** Favourite chapters and the favourite verses of one chapter. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Before
    public void favourites() {
        // The verse data is loaded before any screen is built.
        AppConstants.loadAllVerses();
        // chapter 2 has 72 verses and chapter 18 has 78: the late ones lie past chapter 1's count
        prefs("CHECKED_FAVORITES_ADHYAYA2").edit().putBoolean("Favorite0", true).putBoolean("Favorite59", true).commit();
        // Favorite77 is verse 18.78, the last of chapter 18.
        prefs("CHECKED_FAVORITES_ADHYAYA18").edit().putBoolean("Favorite77", true).commit();
    }

    @After
    public void listView() {
        // isGridView is static and the view-format test sets it to true, so it is reset to keep
        // later tests in list view.
        FavoriteAdhyayas.isGridView = false;
    }

    /**
     * Accepts the latest alert dialog with its positive button, then runs what the click posts.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void countsFavouritesPerChapterAndOpensAChapter() {
        FavoriteAdhyayas screen = Robolectric.buildActivity(FavoriteAdhyayas.class).setup().get();
        // Counts are indexed by chapter minus one: chapter 1 has none, chapter 2 has two, chapter
        // 18 has one.
        assertEquals(0, (int) screen.favoriteCounts.get(0));
        assertEquals(2, (int) screen.favoriteCounts.get(1));
        assertEquals(1, (int) screen.favoriteCounts.get(17));
        // Keys come in chapter order, then in verse order within a chapter.
        assertEquals(Arrays.asList("2.1", "2.60", "18.78"), screen.favoriteKeys);
        assertEquals(18, screen.listView.getAdapter().getCount());
        View row = screen.listView.getAdapter().getView(1, null, screen.listView);
        assertEquals(AppConstants.chapterNames.get(1), ((TextView) row.findViewById(R.id.tvAdhyayaName)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tvFavoriteCount)).getText().toString());

        // List position 1 is chapter 2, so the intent carries 2 as the chapter number.
        shadowOf(screen.listView).performItemClick(1);
        Intent next = started(screen, FavoriteShlokas.class);
        assertEquals(2, next.getIntExtra("EXTRA_FAVORITES_ADHYAYA", 0));
    }

    @Test
    public void viewFormatSwitchesToTheListOfAllFavouriteVerses() {
        FavoriteAdhyayas screen = Robolectric.buildActivity(FavoriteAdhyayas.class).setup().get();
        assertEquals(View.VISIBLE, screen.listView.getVisibility());
        shadowOf(screen).clickMenuItem(R.id.view_format);
        idle();
        assertTrue(FavoriteAdhyayas.isGridView);
        assertEquals(View.GONE, screen.listView.getVisibility());
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
        // The grid holds every favourite verse across all chapters: 2.1, 2.60 and 18.78.
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void resetClearsEveryChapterToItsLastVerse() {
        FavoriteAdhyayas screen = Robolectric.buildActivity(FavoriteAdhyayas.class).setup().get();
        shadowOf(screen).clickMenuItem(R.id.reset_favorites);
        confirm();
        // The default true in each read means the check passes only if false was stored by the
        // reset.
        assertFalse(prefs("CHECKED_FAVORITES_ADHYAYA2").getBoolean("Favorite0", true));
        assertFalse(prefs("CHECKED_FAVORITES_ADHYAYA2").getBoolean("Favorite59", true));
        assertFalse(prefs("CHECKED_FAVORITES_ADHYAYA18").getBoolean("Favorite77", true));
        assertEquals(screen.getString(R.string.resetting_favorites_complete), ShadowToast.getTextOfLatestToast());
        started(screen, MainActivity.class);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chapterScreenListsItsFavouritesResetsThemAndGoesUp() {
        // Favorite71 adds verse 2.72, the last verse of chapter 2, to the two set before each
        // test.
        prefs("CHECKED_FAVORITES_ADHYAYA2").edit().putBoolean("Favorite71", true).commit();
        Intent open = new Intent(app(), FavoriteShlokas.class).putExtra("EXTRA_FAVORITES_ADHYAYA", 2);
        FavoriteShlokas chapter = Robolectric.buildActivity(FavoriteShlokas.class, open).setup().get();
        assertEquals(Arrays.asList("2.1", "2.60", "2.72"), chapter.favoriteShlokas);
        assertEquals(3, chapter.recyclerView.getAdapter().getItemCount());
        // Titles are indexed by chapter minus one, so index 1 is chapter 2.
        assertEquals(AppConstants.chapterTitles.get(1), chapter.getActionBar().getTitle().toString());

        shadowOf(chapter).clickMenuItem(R.id.reset_favorites);
        confirm();
        for (String key : new String[]{"Favorite0", "Favorite59", "Favorite71"}) {
            assertFalse(key, prefs("CHECKED_FAVORITES_ADHYAYA2").getBoolean(key, true));
        }
        // Resetting from a chapter screen clears only that chapter's file.
        assertTrue("other chapters keep theirs", prefs("CHECKED_FAVORITES_ADHYAYA18").getBoolean("Favorite77", false));
        started(chapter, FavoriteAdhyayas.class);
        assertTrue(chapter.isFinishing());

        // Reopened with the same intent after the reset, the chapter has no favourites and shows
        // the empty animation.
        FavoriteShlokas again = Robolectric.buildActivity(FavoriteShlokas.class, open).setup().get();
        assertTrue(again.favoriteShlokas.isEmpty());
        assertEquals(View.VISIBLE, again.emptyAnimation.getVisibility());
        shadowOf(again).clickMenuItem(android.R.id.home);
        started(again, FavoriteAdhyayas.class);
        assertTrue(again.isFinishing());
    }
}
