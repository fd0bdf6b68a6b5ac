/*
 * Checks which SharedPreferences files and keys hold each verse's read and favourite state, and
 * how they reach the adapter and the navigation menu. Per-chapter files are named
 * CHECKED_SWITCHES_ADHYAYA<n> and CHECKED_FAVORITES_ADHYAYA<n>, with keys Switch<i> and
 * Favorite<i> where i is the verse number minus one. NavMenuState keeps static per-chapter lists
 * indexed by chapter minus one. It also derives a chapter's menu switch from its read states and
 * writes that switch back to CHECKED_SWITCHES_NAV_MENU.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.Arrays;

import org.junit.Test;

import app.menu.NavMenuState;
import app.syvidor.ui.SyvidorAdapter;

/** The preference files and keys behind read and favourite states, and the verse-number labels. */
public class StoredStateTest extends MainScreenTest {
    @Test
    public void adapterReadsReadAndFavouriteStatesFromTheirOwnFiles() {
        // Favorite6 is put in the read-switch file on purpose, to show that favourites are not
        // read from there.
        prefs("CHECKED_SWITCHES_ADHYAYA2").edit().putBoolean("Switch4", true).putBoolean("Favorite6", true).commit();
        prefs("CHECKED_FAVORITES_ADHYAYA2").edit().putBoolean("Favorite5", true).commit();
        // For verses 2.5, 2.6 and 2.7 the keys have index 4, 5 and 6, so Switch4 marks 2.5 read
        // and Favorite5 marks 2.6 as a favourite.
        SyvidorAdapter adapter = new SyvidorAdapter(activity, Arrays.asList("2.5", "2.6", "2.7"));
        assertEquals(Arrays.asList(true, false, false), adapter.getSwitchStates());
        // Favourites are stored under CHECKED_FAVORITES_ADHYAYA<n>, not in the read-switch file.
        assertEquals(Arrays.asList(false, true, false), adapter.getFavoriteStates());
        assertTrue(adapter.getRecyclerModelList().get(1).favorite);
        assertTrue(adapter.getRecyclerModelList().get(0).checked);
    }

    @Test
    public void chapterStateFillsItsSlotFromBothFiles() {
        prefs("CHECKED_SWITCHES_ADHYAYA3").edit().putBoolean("Switch0", true).putBoolean("Switch43", true).commit();
        prefs("CHECKED_FAVORITES_ADHYAYA3").edit().putBoolean("Favorite2", true).commit();
        // Chapter 3 fills slot 2 of the static lists.
        activity.navMenuState.loadChapterState(3);
        // Size 44 means indices 0 to 43, so Switch43 is the last slot of the chapter.
        assertEquals(44, NavMenuState.chapterSwitchStates.get(2).size());
        assertTrue(NavMenuState.chapterSwitchStates.get(2).get(0));
        assertTrue(NavMenuState.chapterSwitchStates.get(2).get(43));
        assertFalse(NavMenuState.chapterSwitchStates.get(2).get(1));
        assertTrue(NavMenuState.chapterFavoriteStates.get(2).get(2));
        assertFalse(NavMenuState.chapterFavoriteStates.get(2).get(0));
    }

    @Test
    public void chapterSwitchIsOnOnlyWhenEverySlotIsRead() {
        SharedPreferences.Editor chapter12 = prefs("CHECKED_SWITCHES_ADHYAYA12").edit();
        for (int i = 0; i < 20; i++) chapter12.putBoolean("Switch" + i, true);
        chapter12.commit();
        // Chapter 12 maps to menu index 11 and to key Switch11 in the navigation menu file.
        activity.navMenuState.loadNavMenuState();
        // Chapter 12 has 20 verses; the extra slot (Switch20) is not read yet.
        assertFalse(NavMenuState.navSwitches.get(11).isChecked());
        // The default true makes this check pass only if false was actually stored.
        assertFalse(prefs("CHECKED_SWITCHES_NAV_MENU").getBoolean("Switch11", true));

        prefs("CHECKED_SWITCHES_ADHYAYA12").edit().putBoolean("Switch20", true).commit();
        activity.navMenuState.loadNavMenuState();
        assertTrue(NavMenuState.navSwitches.get(11).isChecked());
        // Here the default is false, so the check needs a stored true.
        assertTrue(prefs("CHECKED_SWITCHES_NAV_MENU").getBoolean("Switch11", false));
    }

    @Test
    public void verseLabelsAreChapterDotVerse() {
        assertEquals(Arrays.asList("1.1", "2.72", "18.78"),
                SyvidorAdapter.Companion.buildSyvidorLabels(Arrays.asList("1.1", "2.72", "18.78")));
        // Index 47 is the 48th row of chapter 1's adapter.
        assertEquals("1.48", activity.getRecyclerAdapter().getSyvidorNumberLabels().get(47));
    }
}
