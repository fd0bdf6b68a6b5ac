// Stand-in for com.google.android.gms.common.internal.Preconditions (Play services): checkNotNull is the null check, k has no work here.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** MainActivity.onDestroy calls it; with no Play services behind this build it does nothing. */
    public static void k() {
    }
}
