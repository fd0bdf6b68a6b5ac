/*
 * Click handler for the search snackbar's show button. It replaces the list adapter with one built
 * from chapter and the three filtered result lists, updates the result count text and dismisses
 * the snackbar.
 */
package app.ui;

import android.view.View;

import app.menu.LanguageUtils;
import kotlin.jvm.internal.Intrinsics;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import app.syvidor.ui.SyvidorAdapter;
import com.google.android.material.snackbar.Snackbar;

public final class ShowResultsClickListener implements View.OnClickListener {
    public final int chapter;
    public final MainActivity activity;

    public ShowResultsClickListener(int chapter, MainActivity activity) {
        this.activity = activity;
        this.chapter = chapter;
    }

    @Override
    public final void onClick(View view) {
        int chapter = this.chapter;
        MainActivity activity = this.activity;
        activity.getRecyclerView().setAdapter(new SyvidorAdapter(activity, chapter, MainActivity.filteredSyvidorNumbers, MainActivity.filteredSpannables, MainActivity.filteredMatchCounts));
        activity.getTvSearchResultCount().setText(LanguageUtils.formatNumber(MainActivity.filteredSpannables.size()));
        Snackbar snackbar = activity.searchSnackbar;
        // searchSnackbar must already have been set by SearchResultsUpdater; if it is null, the
        // check throws before any dismissal.
        Intrinsics.checkNotNull(snackbar);
        snackbar.dispatchDismiss(3);
    }
}
