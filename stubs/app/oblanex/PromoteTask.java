// Stand-in for the Play asset delivery task that moves a pack from one app version's folder to another's.
package app.oblanex;

import com.google.android.gms.internal.ads.y51;

public final class PromoteTask extends y51 {

    public final int fromAppVersion;
    public final int toAppVersion;
    public final long packVersion;

    public PromoteTask(int sessionId, String pack, int fromAppVersion, int toAppVersion, long packVersion) {
        super(sessionId, pack);
        this.fromAppVersion = fromAppVersion;
        this.toAppVersion = toAppVersion;
        this.packVersion = packVersion;
    }
}
