// Stand-in for a Play asset delivery extraction task of one session and pack.
package app.oblanex;

public final class ExtractTask extends PackTask {

    public ExtractTask(int sessionId, String pack) {
        super(sessionId, pack);
    }
}
