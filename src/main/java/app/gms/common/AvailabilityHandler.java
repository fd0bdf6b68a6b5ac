/*
 * A Handler that, on message 1, checks services availability for the application context and, for
 * status 1, 2, 3 or 9, posts an error notification that can carry a pending intent to the
 * resolution screen. It runs on the calling thread's looper, or on the main looper when that
 * thread has none. Any other message code is only logged.
 */
package app.gms.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityHandler extends Handler {

    public final ServicesAvailability helper;

    public final Context appContext;

    public AvailabilityHandler(ServicesAvailability helper, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.helper = helper;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        PendingIntent pendingIntent;
        int what = message.what;
        if (what != 1) {
            StringBuilder sb = new StringBuilder(50);
            sb.append("Don't know how to handle this message: ");
            sb.append(what);
            Log.w("GoogleApiAvailability", sb.toString());
            return;
        }

        ServicesAvailability helper = this.helper;
        Context context = this.appContext;

        int status = helper.checkAvailability(context, ServicesVersion.versionCode);
        AtomicBoolean atomicBoolean = ServicesState.flag;
        // Any other status returns here and nothing is shown.
        if (status != 1 &&
                status != 2 &&
                status != 3 &&
                status != 9) {
            return;
        }

        Intent errResolutionIntent = helper.getErrorResolutionIntent(status, context, "n");

        // A null resolution intent still produces a notification, just without a pending intent.
        if (errResolutionIntent == null) {
            pendingIntent = null;
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, errResolutionIntent, 201326592);
        }

        helper.showErrorNotification(context, status, pendingIntent);
    }

}
