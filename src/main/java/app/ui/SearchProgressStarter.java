package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

/** Run on the UI thread before the super search starts: shows the progress bar at 0 %. */
public final class SearchProgressStarter implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public SearchProgressStarter(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        ProgressBar indicator = activity.getLinearProgressIndicator();
        indicator.animate().cancel();
        indicator.setAlpha(1f);
        indicator.setVisibility(View.VISIBLE);
        indicator.setIndeterminate(false);
        indicator.setProgress(0);
    }
}
