// Stand-in for androidx.core.app.NotificationCompat (AndroidX Core): its Builder, over android.app.Notification.Builder, and BigTextStyle.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Its build() copies only the small icon, time, title, text, content intent, priority,
 * auto-cancel, big text, defaults and flags. AndroidX's builder also carries actions, extras,
 * sound, vibration and many more fields.
 */
public final class NotificationCompat {

    /** Collects the fields, then build() makes the framework notification; icon, defaults and flags come from mNotification. */
    public static final class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public final Context mContext;
        public final String mChannelId;
        public final Notification mNotification = new Notification();
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public int mPriority;
        public PendingIntent mContentIntent;
        private BigTextStyle mStyle;

        public Builder(Context context, String channelId) {
            this.mContext = context;
            this.mChannelId = channelId;
            this.mNotification.when = System.currentTimeMillis();
        }

        public static CharSequence limitLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        public Builder setStyle(BigTextStyle style) {
            this.mStyle = style;
            return this;
        }

        public Builder enableAutoCancel() {
            mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder b = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(mContext, mChannelId) : new Notification.Builder(mContext);
            b.setSmallIcon(mNotification.icon).setWhen(mNotification.when).setContentTitle(mContentTitle)
                    .setContentText(mContentText).setContentIntent(mContentIntent).setPriority(mPriority)
                    .setAutoCancel((mNotification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            if (mStyle != null) {
                b.setStyle(new Notification.BigTextStyle().bigText(mStyle.mBigText));
            }
            Notification result = b.build();
            result.defaults = mNotification.defaults;
            result.flags |= mNotification.flags;
            return result;
        }
    }

    /**
     * This style keeps only the big text. AndroidX's BigTextStyle also has a big content title and
     * summary text.
     */
    public static final class BigTextStyle {
        public CharSequence mBigText;
    }
}
