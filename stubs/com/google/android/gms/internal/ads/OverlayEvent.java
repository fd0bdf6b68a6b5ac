// Stand-in for the ads SDK overlay event: its code and text.
package com.google.android.gms.internal.ads;

public final class OverlayEvent {

    public final int code;
    public final String text;

    public OverlayEvent(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
