// Stand-in for the ads SDK flags: each flag has a default value (no flag service here).
package com.google.android.gms.internal.ads;

public final class ff {

    /** Whether overlay text is ignored. */
    public static final ff H9 = new ff(Boolean.FALSE);

    public final Object defaultValue;

    public ff(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
