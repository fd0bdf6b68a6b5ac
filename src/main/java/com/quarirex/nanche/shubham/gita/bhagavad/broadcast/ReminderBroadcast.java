/*
 * Broadcast receiver that posts the daily-reminder notification. It returns without doing anything
 * when POST_NOTIFICATIONS is not granted. On API 26 and later, it first creates a reminder channel
 * through ChannelHelper if none exists. It then builds a big-text notification on channel
 * "remindMe" that auto-cancels, uses default sound, vibration and lights, and opens MainActivity
 * when tapped. It is posted with a fixed id, so each new reminder replaces the previous one.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.broadcast;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;

import androidx.core.app.NotificationCompat;

import app.oblanex.ChannelHelper;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

public final class ReminderBroadcast extends BroadcastReceiver {

        @Override
        public final void onReceive(@NonNull Context context, @NonNull Intent intent) {
            // Kotlin's parameter checks throw at once if the system passes null.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Without POST_NOTIFICATIONS the receiver returns silently.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // no notification is shown without the permission
                return;
            }
            int sdkVersion = Build.VERSION.SDK_INT;
            // Notification channels exist only from API 26, so older devices skip channel setup
            // entirely.
            if (sdkVersion >= 26) {
                NotificationManager notificationManager;
                Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
                Object obj = null;

                // The instanceof test leaves the manager null for an unexpected service object,
                // and every later use checks for null.
                if (systemService instanceof NotificationManager) obj = systemService;
                notificationManager = (NotificationManager) obj;
                // The channel is built whenever the lookup yields null, but it is registered only
                // if a manager exists.
                if ((notificationManager != null ? ChannelHelper.getReminderChannel(notificationManager) : null) == null) {
                    NotificationChannel notificationChannel = ChannelHelper.createReminderChannel();
                    ChannelHelper.configureChannel(notificationChannel);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
            }
            Intent notificationIntent = new Intent(context, MainActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 500 with FLAG_UPDATE_CURRENT reuses one PendingIntent across reminders.
            // FLAG_IMMUTABLE states mutability, which PendingIntent creation requires on API 31
            // and later.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 500, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bhagavad_gita);
            // From API 26, a notification is shown only when a channel with this id exists.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "remindMe");
            builder.mNotification.icon = R.drawable.bhagavad_gita;
            // limitLength caps each char sequence at the builder's maximum length.
            CharSequence contentTitle = NotificationCompat.Builder.limitLength("\ud83d\uded5 Bhagavad Gita Reminder!");
            builder.mContentTitle = contentTitle;
            builder.mContentText = NotificationCompat.Builder.limitLength("It's time to discover the life secrets with Shree Krishna \ud83e\udd9a. Hurry up & continue on the true path to God!");
            // The same text serves as the collapsed line and as the expanded big-text body.
            CharSequence bigText = NotificationCompat.Builder.limitLength("It's time to discover the life secrets with Shree Krishna \ud83e\udd9a. Hurry up & continue on the true path to God!");
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.mBigText = bigText;
            builder.setStyle(style);
            builder.enableAutoCancel();
            Notification notification = builder.mNotification;
            // DEFAULT_ALL turns on default sound, vibration and lights.
            notification.defaults = Notification.DEFAULT_ALL;
            // OR-ing keeps any flags already on the notification, such as the one for auto-cancel.
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            // Priority matters only below API 26; from API 26 the channel's importance governs.
            builder.mPriority = Notification.PRIORITY_DEFAULT;
            builder.mContentIntent = pendingIntent;
            Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationManager notificationManager = null;
            if (systemService instanceof NotificationManager) notificationManager = (NotificationManager) systemService;

            // The fixed id 0 makes each reminder replace the last one; nothing is posted when no
            // manager is available.
            if (notificationManager != null) notificationManager.notify(0, builder.build());
        }
    }
