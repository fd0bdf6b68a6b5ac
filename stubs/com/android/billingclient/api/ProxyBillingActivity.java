// Stand-in for com.android.billingclient.api.ProxyBillingActivity (Play Billing; no billing service in this build).
package com.android.billingclient.api;

import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

/** A plain activity; resultReceiver is the receiver that hears the billing response code. */
public class ProxyBillingActivity extends ComponentActivity {
    public ResultReceiver resultReceiver;
}
