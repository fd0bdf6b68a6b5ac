package app.search;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

/** The search posted 300 ms after the last keystroke: it stores the query and runs it. */
public final class DelayedSearch implements Runnable {
    public final String text;
    public final MainActivity activity;

    public DelayedSearch(String text, MainActivity activity) {
        this.text = text;
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.lastQuery = text;
        activity.performSearch(text);
    }
}
