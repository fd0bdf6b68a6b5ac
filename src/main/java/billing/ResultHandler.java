/*
 * Receives activity results and acts on them according to type. Type 0 handles a
 * ProxyBillingActivity result: it reads the billing response code from the returned intent,
 * forwards that code and the intent's extras to the activity's ResultReceiver, logs a warning on
 * any unsuccessful outcome, and finishes the activity. Any other type treats the result as a
 * granted-or-denied Boolean for AppSettings. A grant stores the reminder flag and schedules the
 * reminder. A denial turns the toggle off, cancels the reminder and shows a dialog asking for
 * notification permission.
 */
package billing;

import android.content.Intent;
import android.os.ResultReceiver;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.play_billing.BillingHelper;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;

import app.ui.DialogButtonListener;
import app.ui.DialogDismissListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult, and host must match it: type 0 casts host to
     * ProxyBillingActivity and every other type casts it to AppSettings, so a mismatched pair
     * throws ClassCastException.
     */
    public final int type;
    public final ComponentActivity host;

    public ResultHandler(ComponentActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.type) {
            case 0:
                ProxyBillingActivity activity = (ProxyBillingActivity) host;
                ActivityResult activityResult = (ActivityResult) result;
                Intent intent = activityResult.mData;
                // The intent can be null, so the code comes from the helper rather than from
                // reading the extras directly.
                int responseCode = BillingHelper.getResponseCodeFromIntent(intent);
                ResultReceiver resultReceiver = activity.resultReceiver;
                if (resultReceiver != null) {
                    // With no intent, the receiver still gets the response code, paired with null
                    // extras.
                    resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
                }
                int resultCode = activityResult.mResultCode;
                // Only an unsuccessful outcome is logged
                if (resultCode != -1 || responseCode != 0) {
                    StringBuilder sb = new StringBuilder("Alternative billing only dialog finished with resultCode ");
                    sb.append(resultCode);
                    sb.append(" and billing's responseCode: ");
                    sb.append(responseCode);
                    BillingHelper.logWarn("ProxyBillingActivity", sb.toString());
                }
                // Runs after forwarding and logging on every path, so the proxy activity always
                // closes once its result arrives.
                activity.finish();
                return;
            default:
                // Unboxing the result throws if it is null, so this branch expects a non-null
                // Boolean.
                if ((Boolean) result) {
                    AppSettings settings = (AppSettings) host;
                    Toast.makeText(settings, settings.getString(R.string.notification) + " " + settings.getString(R.string.permission_granted), 0).show();
                    // commit writes synchronously, so the flag is stored before the reminder is
                    // scheduled on the next line.
                    settings.getSharedPreferences("APPLICATION_SETTINGS", 0).edit().putBoolean("isReminderSet", true).commit();
                    settings.scheduleReminder();
                    Toast.makeText(settings, settings.getString(R.string.reminder_activated), 0).show();
                } else {
                    AppSettings settings = (AppSettings) host;
                    // Turning the toggle off keeps the switch in step with the denied permission
                    // and the cancelled reminder.
                    settings.getReminderToggle().setChecked(false);
                    settings.cancelReminder();
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settings);
                    builder.setTitle(settings.getString(R.string.notification_permission));
                    builder.setMessage(settings.getString(R.string.allow_notifications));
                    builder.setPositiveButton(settings.getString(R.string.ok), new DialogButtonListener(settings, 0));
                    builder.setNegativeButton(settings.getString(R.string.no), new DialogDismissListener(3));
                    builder.create().show();
                }
                return;
        }
    }
}
