/*
 * Drives ProgressReport under Robolectric against reading progress stored in one SharedPreferences
 * file per chapter. Each case writes read switches with read, opens a fresh report with open, then
 * checks fields on the activity and the static lists on ProgressReport. Those lists hold one entry
 * per chapter and are indexed from 0, while read takes the chapter number from 1. The
 * before-method fills NavMenuState.navSwitchStates because the report expects it to be filled
 * already.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.screens;

import static com.quarirex.nanche.shubham.gita.bhagavad.screens.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.ProgressReport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.menu.AppConstants;
import app.menu.NavMenuState;

/** Reading progress, its percentages and rounding, the display toggle and the reset. */
@RunWith(RobolectricTestRunner.class)
public class ProgressReportTest {

    /**
     * Gives every case eighteen false entries, so a report opened directly here finds the list
     * sized as it would be after the reader had started.
     */
    @Before
    public void drawerState() {
        // the reader fills this when it starts; the report is opened from the reader
        NavMenuState.navSwitchStates = new ArrayList<>(Collections.nCopies(18, false));
    }

    /**
     * Sets Switch0 up to Switch(switches - 1) to true in the file for that chapter, so read(1, 12)
     * marks Switch0..Switch11; commit writes synchronously, so the data is stored before the
     * activity reads it.
     */
    private static void read(int chapter, int switches) {
        SharedPreferences.Editor editor = prefs("CHECKED_SWITCHES_ADHYAYA" + chapter).edit();
        for (int i = 0; i < switches; i++) editor.putBoolean("Switch" + i, true);
        editor.commit();
    }

    /**
     * Builds and fully starts a fresh report, then idles the main looper for five seconds of
     * simulated time so that posted and delayed UI updates run before any assertion reads the
     * fields.
     */
    private static ProgressReport open() {
        ProgressReport report = Robolectric.buildActivity(ProgressReport.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return report;
    }

    /**
     * The index is 0-based, unlike read: percentText(0) is chapter 1's text.
     */
    private static String percentText(int chapter) {
        return ((TextView) ProgressReport.adhyayaPercentViews.get(chapter)).getText().toString();
    }

    @Test
    public void showsOverallAndPerChapterPercentages() {
        read(1, 12);   // 12 of chapter 1's 48 switches: 25%
        read(18, 79);  // all of chapter 18
        read(2, 1);    // 1 of 73: 1.37% rounds to 1
        ProgressReport report = open();
        // (12 + 79 + 1) / 719 = 12.8% -> 13
        assertEquals(13, report.progressPercent);
        assertEquals(13, report.progressBar.getProgress());
        // Index 0 is chapter 1 and 17 is chapter 18; index 5 (chapter 6, nothing stored) must stay
        // 0.
        assertEquals(25, (int) ProgressReport.completedReadingPercents.get(0));
        assertEquals(1, (int) ProgressReport.completedReadingPercents.get(1));
        assertEquals(100, (int) ProgressReport.completedReadingPercents.get(17));
        assertEquals(0, (int) ProgressReport.completedReadingPercents.get(5));
        assertEquals("25%", percentText(0));
        assertEquals("100%", percentText(17));
        assertEquals(25, ((ProgressBar) ProgressReport.adhyayaProgressBars.get(0)).getProgress());
        assertEquals(report.getString(R.string.progress_report), report.getActionBar().getTitle().toString());
    }

    @Test
    public void overallRoundsUpTo100OnlyWhenEverythingIsRead() {
        for (int chapter = 1; chapter <= 18; chapter++) read(chapter, AppConstants.chapterVerseSlots.get(chapter - 1));
        // Clears one switch, so exactly one of the 719 is unread; the overall value must then
        // round down to 99 and not up.
        prefs("CHECKED_SWITCHES_ADHYAYA18").edit().putBoolean("Switch0", false).commit();
        assertEquals(99, open().progressPercent);  // 718 / 719 = 99.86%, not 100
        // Setting Switch0 again restores all 719, and only then does a new report show 100.
        read(18, 79);
        assertEquals(100, open().progressPercent);
    }

    @Test
    public void toggleSwitchesBetweenPercentageAndFigures() {
        read(1, 12);
        ProgressReport report = open();
        assertTrue(report.displayFormatToggle.isEnabled());
        assertEquals(report.getString(R.string.percentage), report.displayFormatToggle.getText().toString());
        // The first click switches from percentages to figures: the label changes, each chapter
        // shows read/total, and the chapter bar's max becomes that chapter's switch count (48 for
        // chapter 1).
        report.displayFormatToggle.performClick();
        assertEquals(report.getString(R.string.figurative), report.displayFormatToggle.getText().toString());
        assertEquals("12/48", percentText(0));
        assertEquals(48, ((ProgressBar) ProgressReport.adhyayaProgressBars.get(0)).getMax());
        report.displayFormatToggle.performClick();
        // Switching back is checked only after five idle seconds, because the percentage text may
        // be set by posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("25%", percentText(0));
    }

    @Test
    public void resetAsksThenClearsAllProgress() {
        read(1, 12);
        // A nav-menu switch is stored as well, so the reset is seen to clear that file along with
        // the chapter files.
        prefs("CHECKED_SWITCHES_NAV_MENU").edit().putBoolean("Switch0", true).commit();
        ProgressReport report = open();
        report.resetButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(report.getString(R.string.reset_progress), shadowOf(dialog).getTitle().toString());
        // Confirms the dialog; idle then runs the work the reset posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(prefs("CHECKED_SWITCHES_ADHYAYA1").getBoolean("Switch0", true));
        assertFalse(prefs("CHECKED_SWITCHES_NAV_MENU").getBoolean("Switch0", true));
        // restartOnBack is static and outlives the case, so the last line sets it back to false
        // for later cases in the same JVM.
        assertTrue(ProgressReport.restartOnBack);
        assertEquals(report.getString(R.string.progress_reset_complete), ShadowToast.getTextOfLatestToast());
        // A newly opened report reads the cleared files and shows 0.
        assertEquals(0, open().progressPercent);
        ProgressReport.restartOnBack = false;
    }
}
