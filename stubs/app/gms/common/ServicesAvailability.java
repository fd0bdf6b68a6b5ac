// Stand-in for Play services' availability checker: looks the services package up in the PackageManager and posts the error notification.
package app.gms.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class ServicesAvailability {

    public static final String PACKAGE = "com.google.android.gms";
    public static final String CHANNEL = "play_services_availability";

    /** 0 available, 1 missing, 2 older than minVersion, 3 disabled, 9 not signed by a trusted certificate. */
    public int checkAvailability(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (!DelegateHolder.isGoogleSigned(info)) {
            return 9;
        }
        if (info.getLongVersionCode() < minVersion) {
            return 2;
        }
        return info.applicationInfo != null && !info.applicationInfo.enabled ? 3 : 0;
    }

    /** Store page for a missing or old package, its settings page when disabled, else null. */
    public Intent getErrorResolutionIntent(int status, Context context, String tracking) {
        if (status == 1 || status == 2) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE + "&referrer=" + tracking));
        }
        if (status == 3) {
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + PACKAGE));
        }
        return null;
    }

    public void showErrorNotification(Context context, int status, PendingIntent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Google Play services", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The title and texts are fixed English strings, unlike Play services, which takes them
        // from its localized resources.
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle("Google Play services")
                .setContentText(status == 1 ? "Google Play services is missing." : status == 2 ? "Google Play services needs an update." : status == 3 ? "Google Play services is disabled." : "Google Play services is not valid.")
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
        manager.notify(status, notification);
    }
}
