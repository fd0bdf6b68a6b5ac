/*
 * Opens the favorite verses screen for the tapped chapter row; only kind 2 reacts, and any other
 * kind ignores taps.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.FavoriteAdhyayas;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.FavoriteShlokas;

/** Kind 2: a tap on a chapter row opens that chapter's favorite verses (chapters count from 1). */
public final class AdhyayaItemClickListener implements AdapterView.OnItemClickListener {

    public final FavoriteAdhyayas activity;
    /**
     * Picks the behaviour; 2 is the only value handled.
     */
    public final int kind;

    public AdhyayaItemClickListener(FavoriteAdhyayas activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 2) {
            // The list position is zero-based, so the third row (position 2) sends
            // EXTRA_FAVORITES_ADHYAYA = 3.
            activity.startActivity(new Intent(activity, FavoriteShlokas.class).putExtra("EXTRA_FAVORITES_ADHYAYA", position + 1));
        }
    }
}
