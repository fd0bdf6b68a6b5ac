package com.quarirex.nanche.shubham.gita.bhagavad.appactivity.splash;

import android.app.Activity;
import android.content.Intent;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.Load;

/**
 * The splash screens' delay: waits DELAY_MS on its own thread, then on the UI thread either opens
 * Load and closes the start splash (mode 2) or closes the exit splash (mode 3).
 */
public final class SplashDelayThread extends Thread {

    public static final long DELAY_MS = 2000;

    public final Activity activity;
    public final int mode;

    public SplashDelayThread(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(DELAY_MS);
        } catch (InterruptedException e) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (mode == 2) {
                activity.startActivity(new Intent(activity, Load.class));
            }
            activity.finish();
        });
    }
}
