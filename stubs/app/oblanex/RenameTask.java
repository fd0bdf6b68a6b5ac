// Stand-in for the Play asset delivery task that moves a pack version into place.
package app.oblanex;

public final class RenameTask extends PackTask {

    public final int appVersion;
    public final long packVersion;

    public RenameTask(int sessionId, String pack, int appVersion, long packVersion) {
        super(sessionId, pack);
        this.appVersion = appVersion;
        this.packVersion = packVersion;
    }
}
