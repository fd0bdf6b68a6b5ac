// Stand-in for an ads SDK flag: its default value (no flag service here).
package com.google.android.gms.internal.ads;

public final class AdsFlag {

    /** Whether overlay text is ignored. */
    public static final AdsFlag IGNORE_OVERLAY_TEXT = new AdsFlag(Boolean.FALSE);

    public final Object defaultValue;

    public AdsFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
