// Stand-in for the Play Billing library's response codes (the documented BillingResponseCode values), looked up by code in j.
package com.google.android.gms.internal.play_billing;

import java.util.HashMap;
import java.util.Map;

public enum a_2 {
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
    public static final Map<Integer, a_2> j = new HashMap<>();

    static {
        for (a_2 c : values()) {
            j.put(c.code, c);
        }
    }

    public final int code;

    a_2(int code) {
        this.code = code;
    }
}
