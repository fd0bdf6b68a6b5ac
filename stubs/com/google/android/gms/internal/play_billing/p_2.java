// Stand-in for the Play Billing library's helper: reads the response code from a billing result Intent and logs warnings.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class p_2 {

    /** Read by BillingResult and not used. */
    public static int a;

    /** The RESPONSE_CODE extra: 6 (ERROR) without an intent, extras or an Integer there; 0 (OK) when absent. */
    public static int a(Intent intent) {
        if (intent == null) {
            c("BillingHelper", "Got null intent!");
            return 6;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            c("BillingHelper", "Unexpected null bundle received!");
            return 6;
        }
        Object code = extras.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        c("BillingHelper", "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
