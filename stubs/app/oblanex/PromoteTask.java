// Stand-in for the Play asset delivery task that moves a pack from one app version's folder to another's.
package app.oblanex;

public final class PromoteTask extends PackTask {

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
