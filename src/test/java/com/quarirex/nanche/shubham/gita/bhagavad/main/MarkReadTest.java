/*
 * Checks three ways of marking verses read: a row's switch, a single tap on a row and a chapter's
 * drawer switch. Each is checked against the chapter's preference file and, where the screen shows
 * it, against the switch and the adapter model. The hook stores chapters 5 and 6 in advance so
 * that the drawer switches' starting state can be checked.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Switch;

import com.quarirex.nanche.shubham.gita.bhagavad.R;

import org.junit.Test;

import app.menu.NavMenuState;

/** A row's switch, a single tap on a row, or a chapter's drawer switch marks verses read. */
public class MarkReadTest extends MainScreenTest {
    @Override
    protected void beforeStart(Context context) {
        // Chapter 5 fully read (keys Switch0..Switch29, the count being inclusive), chapter 6 all but one.
        SharedPreferences.Editor five = context.getSharedPreferences("CHECKED_SWITCHES_ADHYAYA5", 0).edit();
        for (int i = 0; i <= 29; i++) five.putBoolean("Switch" + i, true);
        five.commit();
        SharedPreferences.Editor six = context.getSharedPreferences("CHECKED_SWITCHES_ADHYAYA6", 0).edit();
        // i < 47 stores Switch0 to Switch46.
        for (int i = 0; i < 47; i++) six.putBoolean("Switch" + i, true);
        six.commit();
    }

    @Test
    public void rowSwitchTogglesTheStoredState() {
        Switch markAsRead = row(0).findViewById(R.id.switchMarkAsRead);
        markAsRead.performClick();
        assertTrue(prefs("CHECKED_SWITCHES_ADHYAYA1").getBoolean("Switch0", false));
        assertTrue(activity.getRecyclerAdapter().getRecyclerModelList().get(0).checked);
        markAsRead.performClick();
        // A default of true means only a stored false passes.
        assertFalse(prefs("CHECKED_SWITCHES_ADHYAYA1").getBoolean("Switch0", true));
    }

    @Test
    public void singleTapOnARowMarksItRead() {
        row(2).performClick();
        idle();
        assertTrue(prefs("CHECKED_SWITCHES_ADHYAYA1").getBoolean("Switch2", false));
        assertTrue(((Switch) row(2).findViewById(R.id.switchMarkAsRead)).isChecked());
        assertTrue(activity.getRecyclerAdapter().getRecyclerModelList().get(2).checked);
        // Row 1 stays unmarked: the tap changes only the row that was tapped.
        assertFalse(prefs("CHECKED_SWITCHES_ADHYAYA1").getBoolean("Switch1", false));
    }

    @Test
    public void drawerSwitchMarksTheWholeChapterAndShowsStoredState() {
        // Drawer switches count from zero, so index 4 is chapter 5 and index 5 is chapter 6.
        assertTrue(NavMenuState.navSwitches.get(4).isChecked());
        assertFalse(NavMenuState.navSwitches.get(5).isChecked());

        press(NavMenuState.navSwitches.get(0));
        SharedPreferences chapter1 = prefs("CHECKED_SWITCHES_ADHYAYA1");
        // i <= 47 checks 48 keys, Switch0 to Switch47.
        for (int i = 0; i <= 47; i++) assertTrue(chapter1.getBoolean("Switch" + i, false));
        assertTrue(prefs("CHECKED_SWITCHES_NAV_MENU").getBoolean("Switch0", false));
        // Chapter 1 is the one shown, so it is reloaded with every row read.
        layout();
        assertTrue(((Switch) row(10).findViewById(R.id.switchMarkAsRead)).isChecked());

        // A second press unmarks the chapter; the last verse key and the drawer's own key must
        // both be stored as false.
        press(NavMenuState.navSwitches.get(0));
        assertFalse(chapter1.getBoolean("Switch47", true));
        assertFalse(prefs("CHECKED_SWITCHES_NAV_MENU").getBoolean("Switch0", true));
    }
}
