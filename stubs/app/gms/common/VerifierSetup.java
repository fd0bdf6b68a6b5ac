// Stand-in for Play services' signature verifier set-up: keeps the application context once.
package app.gms.common;

import android.content.Context;

public final class VerifierSetup {

    public static Context context;

    public static synchronized void init(Context c) {
        if (context == null) {
            context = c.getApplicationContext();
        }
    }
}
