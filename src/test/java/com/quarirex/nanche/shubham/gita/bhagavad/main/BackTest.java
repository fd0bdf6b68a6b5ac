/*
 * Presses back on the main screen several times in a row, each press closing one open element,
 * until a press reaches the exit dialog; both dialog answers are checked, and idle runs the
 * main-looper work the button clicks queue.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.core.view.GravityCompat;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.splash.SplashScreenExit;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Back closes the drawer, then the search, otherwise asks before leaving through the exit splash. */
public class BackTest extends MainScreenTest {
    @Test
    public void backClosesDrawerThenSearchThenAsks() {
        activity.getDrawer().openDrawer(GravityCompat.START);
        activity.onBackPressed();
        assertFalse(activity.getDrawer().isDrawerOpen(GravityCompat.START));

        // Expanding the search view sets up the second stage; the drawer is already closed at this
        // point.
        activity.getSearchView().setIconified(false);
        activity.onBackPressed();
        assertTrue(activity.getSearchView().isIconified());

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.do_you_want_to_exit),
                org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        // Declining must dismiss the dialog and leave the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // This press opens a new dialog, so the latest dialog is fetched again.
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Leaving starts the exit splash as well as finishing the activity.
        assertEquals(SplashScreenExit.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
