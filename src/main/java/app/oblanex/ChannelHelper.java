/*
 * Supplies the steps for setting up the reminder channel: a lookup by the fixed id, a new channel
 * named by the localized notification string at default importance, and the lights and vibration
 * settings.
 */
package app.oblanex;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.app.App;

/** The daily reminder's notification channel, id "remindMe". */
public final class ChannelHelper {

    public static final String REMINDER_CHANNEL_ID = "remindMe";

    /**
     * The manager returns null when no channel with this id has been registered yet.
     */
    public static NotificationChannel getReminderChannel(NotificationManager manager) {
        return manager.getNotificationChannel(REMINDER_CHANNEL_ID);
    }

    public static NotificationChannel createReminderChannel() {
        return new NotificationChannel(REMINDER_CHANNEL_ID, App.instance.getString(R.string.notification), NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * These settings only take effect if applied before the channel is registered; afterwards the
     * system keeps the user's choices.
     */
    public static void configureChannel(NotificationChannel channel) {
        channel.enableLights(true);
        channel.enableVibration(true);
    }
}
