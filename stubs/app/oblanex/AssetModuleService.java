// Stand-in for the Play Store asset-module service (not rebuilt): keeps the notifications it would send.
package app.oblanex;

import java.util.ArrayList;
import java.util.List;

public final class AssetModuleService {

    public final List<String> sent = new ArrayList<>();

    public synchronized void notifyPromoted(String pack, int sessionId) {
        this.sent.add("promoted " + pack + " " + sessionId);
    }

    public synchronized void notifyFailure(int sessionId) {
        this.sent.add("failed " + sessionId);
    }
}
