// Stand-in for the Play asset delivery extraction task base: a session id and a pack name.
package app.oblanex;

public class PackTask {

    /** Session id. */
    public final int sessionId;
    /** Pack name. */
    public final Object packName;

    public PackTask(int sessionId, Object packName) {
        this.sessionId = sessionId;
        this.packName = packName;
    }
}
