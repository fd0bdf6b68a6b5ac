// Stand-in for the Play Billing library's internal enum of response codes (the documented BillingClient.BillingResponseCode values), looked up by code in byCode.
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;
import java.util.Map;

public enum BillingResponseCode {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12);

    /** Code to constant. */
    public static final Map<Integer, BillingResponseCode> byCode = new HashMap<>();

    static {
        for (BillingResponseCode c : values()) {
            byCode.put(c.code, c);
        }
    }

    public final int code;

    BillingResponseCode(int code) {
        this.code = code;
    }
}
