// Stand-in for a Play asset delivery extraction task of one session and pack.
package app.oblanex;

public final class PatchTask extends PackTask {

    public PatchTask(int sessionId, String pack) {
        super(sessionId, pack);
    }
}
