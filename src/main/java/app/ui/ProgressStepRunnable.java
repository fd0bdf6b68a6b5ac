package app.ui;

import android.os.Handler;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.ProgressReport;

/**
 * Steps the Progress report's overall bar from start up to its progressPercent, one per tick,
 * reposting itself on the handler every periodMs.
 */
public final class ProgressStepRunnable implements Runnable {

    public final ProgressReport report;
    public final Handler handler;
    public final int periodMs;
    public int progress;

    public ProgressStepRunnable(ProgressReport report, int start, Handler handler, int periodMs) {
        this.report = report;
        this.progress = start;
        this.handler = handler;
        this.periodMs = periodMs;
    }

    @Override
    public final void run() {
        if (progress <= report.progressPercent) {
            report.progressBar.setProgress(progress);
            progress++;
            handler.postDelayed(this, periodMs);
        }
    }
}
