// Stand-in for the Play Billing library's BillingHelper: reads the response code from a billing result Intent and logs warnings.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class BillingHelper {

    /** Read by BillingResult and not used. */
    public static int a;

    /** The RESPONSE_CODE extra: 6 (ERROR) without an intent, extras or an Integer there; 0 (OK) when absent. */
    public static int getResponseCodeFromIntent(Intent intent) {
        if (intent == null) {
            logWarn("BillingHelper", "Got null intent!");
            return 6;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            logWarn("BillingHelper", "Unexpected null bundle received!");
            return 6;
        }
        Object code = extras.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        logWarn("BillingHelper", "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }
}
