/*
 * Handles a dialog button in one of two ways, picked by a mode fixed at construction. Mode 0
 * treats the owner as the settings activity, opens the system application-details screen for this
 * app's own package and then dismisses the dialog. Any other mode treats the owner as the main
 * activity, starts the exit splash screen and finishes the main activity. Each branch casts the
 * owner to the type it needs, so a mode paired with the wrong activity type throws
 * ClassCastException on click.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.splash.SplashScreenExit;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick: 0 for the app-details path, any other value for the exit
     * path.
     */
    public final int mode;
    public final AppCompatActivity owner;

    public DialogButtonListener(AppCompatActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                AppSettings appSettings = (AppSettings) owner;
                Intrinsics.checkNotNullParameter(appSettings, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts builds a "package:" URI from the running app's package name, which
                // tells the details screen which app to show.
                intent.setData(Uri.fromParts("package", appSettings.getPackageName(), (String) null));
                appSettings.startActivity(intent);
                // The dialog is dismissed after the settings screen is started, so it is not left
                // open behind it.
                dialog.dismiss();
                break;
            default:
                MainActivity mainActivity = (MainActivity) owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                // The exit splash is shown while the main activity closes.
                mainActivity.startActivity(new Intent(mainActivity, SplashScreenExit.class));
                // finish() after the launch removes the main activity, so the splash is left as
                // the visible screen.
                mainActivity.finish();
        }
    }
}
