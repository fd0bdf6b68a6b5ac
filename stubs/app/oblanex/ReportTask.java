// Stand-in for a Play asset delivery extraction task of one session and pack.
package app.oblanex;

public final class ReportTask extends PackTask {

    public ReportTask(int sessionId, String pack) {
        super(sessionId, pack);
    }
}
