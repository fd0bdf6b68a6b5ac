/*
 * Checks the reminder rows of AppSettings and the ReminderBroadcast receiver under Robolectric.
 * Times go through the real TimePickerDialog in pick. Results are read from the
 * APPLICATION_SETTINGS keys reminderTime and isReminderSet, the shadow AlarmManager and the shadow
 * NotificationManager. Notification permission is granted or denied on the application shadow
 * before a screen opens or the receiver runs, because the toggle and the receiver both check it.
 * The first broadcast case also imitates a cold start: it clears the static verse lists and reruns
 * App.onCreate before it opens MainActivity from the notification's intent.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.screens;

import static com.quarirex.nanche.shubham.gita.bhagavad.screens.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TimePicker;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.app.App;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;
import com.quarirex.nanche.shubham.gita.bhagavad.broadcast.ReminderBroadcast;

import java.util.Calendar;

import app.menu.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Settings reminder rows (time text, parsing, toggle, permission) and the reminder itself. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Shadow of the AlarmManager reached through the given context, used to peek at the next
     * scheduled alarm.
     */
    private static ShadowAlarmManager alarms(Context settings) {
        return shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Grants or denies POST_NOTIFICATIONS for the whole application, so the change is seen by the
     * settings screen and by the receiver alike.
     */
    private static void allowNotifications(boolean allowed) {
        if (allowed) shadowOf((Application) app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        else shadowOf((Application) app()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private static AppSettings open() {
        return Robolectric.buildActivity(AppSettings.class).setup().get();
    }

    /** Picks a time in the reminder picker and presses OK. */
    private static void pick(AppSettings settings, int hour, int minute) {
        // The row must open a TimePickerDialog, or the cast below fails; updateTime followed by OK
        // passes the hour and minute to the screen's listener, and idle runs anything that
        // listener posts.
        settings.findViewById(R.id.settings_llSetReminder).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Encodes the next alarm's trigger in local time as hour * 100 + minute, so 18:45 gives 1845;
     * when no alarm is scheduled the peek returns null and this throws a NullPointerException.
     */
    private static int scheduledTime(Context settings) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms(settings).peekNextScheduledAlarm().triggerAtTime);
        return at.get(Calendar.HOUR_OF_DAY) * 100 + at.get(Calendar.MINUTE);
    }

    @Test
    public void pickedTimeIsWrittenAsTwelveHourText() {
        AppSettings settings = open();
        // A fresh install shows 07:00 AM with the hour padded, but picked times are written
        // without padding (3:30 PM, 7:00 AM); 12:05 must read 12:05 PM, so noon keeps 12 as its
        // hour.
        assertEquals("07:00 AM", settings.reminderTimeView.getText().toString());
        pick(settings, 12, 5);
        assertEquals("12:05 PM", settings.reminderTimeView.getText().toString());
        assertEquals("12:05 PM", prefs("APPLICATION_SETTINGS").getString("reminderTime", null));
        pick(settings, 15, 30);
        assertEquals("3:30 PM", settings.reminderTimeView.getText().toString());
        pick(settings, 7, 0);
        assertEquals("7:00 AM", settings.reminderTimeView.getText().toString());
        assertNull("the toggle is off: nothing is scheduled", alarms(settings).peekNextScheduledAlarm());
    }

    @Test
    public void reminderOnAsksPermissionSchedulesAndIsRemembered() {
        allowNotifications(true);
        // The stored text is what the screen parses when it schedules, so this time exercises the
        // 12 PM case of that parsing.
        prefs("APPLICATION_SETTINGS").edit().putString("reminderTime", "12:30 PM").commit();
        AppSettings settings = open();
        assertFalse(settings.reminderToggle.isChecked());
        settings.reminderToggle.performClick();
        assertTrue(prefs("APPLICATION_SETTINGS").getBoolean("isReminderSet", false));
        assertEquals(settings.getString(R.string.reminder_activated), ShadowToast.getTextOfLatestToast());
        assertEquals(1230, scheduledTime(settings));  // noon, not midnight
        // The alarm must be the next occurrence of the time: later than now and at most one day
        // ahead, repeating every INTERVAL_DAY.
        long at = alarms(settings).peekNextScheduledAlarm().triggerAtTime, now = System.currentTimeMillis();
        assertTrue("the next 12:30, not one on 1 Jan 1970", at > now && at <= now + AlarmManager.INTERVAL_DAY);
        assertEquals(AlarmManager.INTERVAL_DAY, alarms(settings).peekNextScheduledAlarm().interval);

        pick(settings, 18, 45);  // a new time while on reschedules
        assertEquals(1845, scheduledTime(settings));

        // A second, freshly opened screen reads isReminderSet and shows the toggle on; the first
        // screen is then used to switch it off, which must cancel the alarm and clear the flag.
        assertTrue(open().reminderToggle.isChecked());
        settings.reminderToggle.performClick();
        assertNull(alarms(settings).peekNextScheduledAlarm());
        assertFalse(prefs("APPLICATION_SETTINGS").getBoolean("isReminderSet", true));
        assertEquals(settings.getString(R.string.reminder_cancelled), ShadowToast.getTextOfLatestToast());
        assertFalse(open().reminderToggle.isChecked());
    }

    @Test
    public void deniedPermissionTurnsTheReminderOffAndOffersTheAppSettings() {
        allowNotifications(false);
        AppSettings settings = open();
        settings.reminderToggle.performClick();
        // With the permission denied the click only requests it, so the case answers the request
        // itself by calling onRequestPermissionsResult with the same request code and a DENIED
        // result.
        String[] asked = shadowOf(settings).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);
        settings.onRequestPermissionsResult(shadowOf(settings).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        // After a denial the toggle is unchecked, nothing is stored, no alarm exists, and a dialog
        // offers this app's details page in system settings.
        assertFalse(settings.reminderToggle.isChecked());
        assertFalse(prefs("APPLICATION_SETTINGS").getBoolean("isReminderSet", false));
        assertNull(alarms(settings).peekNextScheduledAlarm());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.notification_permission), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void broadcastPostsTheReminderThatOpensTheReader() {
        allowNotifications(true);
        // Calls the receiver directly with an empty intent; with the permission granted it must
        // create the remindMe channel and post exactly one notification.
        new ReminderBroadcast().onReceive(app(), new Intent());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("remindMe"));
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("remindMe", notification.getChannelId());
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("Reminder"));
        // The saved intent inside the content PendingIntent must name MainActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        // A fresh process: Load has not run, only the App starts before the tapped reader.
        AppConstants.sanskritVerses = AppConstants.englishVerses = AppConstants.verseReferences = AppConstants.fullVerses = null;
        ((App) app()).onCreate();
        // The reader starts from the tap intent; 48 list items show that it loaded chapter 1's
        // verses even though Load never ran.
        MainActivity reader = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertEquals(48, reader.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void broadcastPostsNothingWithoutPermission() {
        allowNotifications(false);
        // Without the permission the receiver posts nothing.
        new ReminderBroadcast().onReceive(app(), new Intent());
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }
}
