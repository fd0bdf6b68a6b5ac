/*
 * Function1 that receives an AppUpdateInfo, such as one forwarded by UpdateInfoListener, and acts
 * on the settings activity. Mode 0 starts the update flow through the activity's
 * startIntentSenderForResult with request code 300, or shows a toast saying the app is already up
 * to date. Any other mode shows the update snackbar when the install status matches. The
 * inProgress flag on the info object keeps that object from starting the flow twice.
 */
package app.ui;

import android.content.IntentSender;
import android.widget.Toast;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class UpdateResultHandler extends Lambda implements Function1 {

    public final int mode;
    public final AppSettings settings;

    public UpdateResultHandler(AppSettings settings, int mode) {
        // super(1) sets the lambda's arity to one argument, matching Function1.
        super(1);
        this.mode = mode;
        this.settings = settings;
    }

    /**
     * Mode 0 starts the update flow on updateAvailability 2 when an intent exists, and reports updateAvailability 1 as
     * already up to date. Other modes show the snackbar on installStatus 11.
     */
    public final void handleUpdateResult(AppUpdateInfo event) {
        switch (mode) {
            case 0:
                // getIntent is called with fresh default options; if it returns null nothing
                // happens, because the else branch handles only availability 1.
                if (event.updateAvailability == 2 && event.getIntent(AppUpdateOptions.create()) != null) {
                    try {
                        settings.getAppUpdateManager();
                        AppUpdateOptions updateOptions = AppUpdateOptions.create();
                        if (event.getIntent(updateOptions) != null && !event.inProgress) {
                            // The flag is set before the launch, so a second call with the same
                            // info object skips the launch even if the first attempt threw.
                            event.inProgress = true;
                            settings.startIntentSenderForResult(event.getIntent(updateOptions).getIntentSender(), 300, null, 0, 0, 0, null);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        // A SendIntentException is only printed; no toast or retry follows.
                        e.printStackTrace();
                    }
                }
                else if (event.updateAvailability == 1) {
                    Toast.makeText(settings, settings.getString(R.string.already_up_to_date), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                if (event.installStatus == 11) {
                    settings.showUpdateSnackbar();
                }
        }

    }

    @Override
    public final Object invoke(Object obj) {
        // invoke returns Unit in every mode, and both branches cast obj to AppUpdateInfo, so any
        // other argument type throws ClassCastException.
        Unit result = Unit.INSTANCE;
        switch (mode) {
            case 0:
                handleUpdateResult((AppUpdateInfo) obj);
                break;
            default:
                handleUpdateResult((AppUpdateInfo) obj);
        }
        return result;
    }
}
