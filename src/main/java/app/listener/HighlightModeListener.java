package app.listener;

import android.view.View;
import android.widget.AdapterView;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

/**
 * The highlight-mode spinner: position 0..3 (ॐ, अ, ā, a) is the highlightMode read by
 * addMatchingSyvidor. While the search filter bar is shown the last query is searched again.
 */
public final class HighlightModeListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public HighlightModeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        MainActivity.highlightMode = position;
        if (activity.searchFilterLayout.getVisibility() == View.VISIBLE) {
            activity.performSearch(MainActivity.lastQuery);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
