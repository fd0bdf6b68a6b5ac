// Stand-in for the ads SDK overlay event reporter (no ad service): keeps the last overlay text and the reported events.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OverlayEventReporter {

    public String overlayText;
    public Object j;
    public boolean h;
    public final List<String> reported = new ArrayList<>();

    public void report(String event, Map params) {
        this.reported.add(event + params);
    }
}
