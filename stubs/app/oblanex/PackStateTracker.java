// Stand-in for the Play asset delivery state tracker: per-pack locations and per-session status, changed only under its lock.
package app.oblanex;

import java.util.HashMap;
import java.util.Map;

public final class PackStateTracker {

    /** Pack name to {appVersion, packVersion}. */
    public final Map<String, long[]> packLocations = new HashMap<>();
    /** Session id to its last status. */
    public final Map<Integer, Integer> sessionStatus = new HashMap<>();

    public synchronized Object callLocked(PackCall call) {
        return call.call();
    }
}
