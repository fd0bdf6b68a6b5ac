/*
 * Coroutine body run when a search finishes, choosing between an empty-result view and a results
 * snackbar by the size of MainActivity.filteredSpannables. An empty list hides the recycler view
 * and scroll bar, shows the not-found view and sets the count text. Otherwise the list is shown,
 * and a custom snackbar reports the hit count and the seconds elapsed since startTime. The results
 * are not loaded into the list here: the snackbar's show button hands chapter to
 * ShowResultsClickListener, which does that and dismisses the snackbar kept on the activity.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SearchResultsUpdater extends ContinuationImpl implements Function2 {
    public final int chapter;
    public final MainActivity activity;
    public final long startTime;

    public SearchResultsUpdater(MainActivity activity, long startTime, int chapter, Continuation continuation) {
        super(continuation);
        this.activity = activity;
        this.startTime = startTime;
        this.chapter = chapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchResultsUpdater(this.activity, this.startTime, this.chapter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SearchResultsUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Snackbar snackbar;
        Snackbar newSnackbar;
        ResultKt.throwOnFailure(obj);
        if (MainActivity.filteredSpannables.isEmpty()) {
            this.activity.getRecyclerView().setVisibility(View.GONE);
            this.activity.getScrollBar().setVisibility(View.GONE);
            View avSearchNotFound = this.activity.avSearchNotFound;
            if (avSearchNotFound != null) {
                avSearchNotFound.setVisibility(View.VISIBLE);
                this.activity.getTvSearchResultCount().setText(this.activity.getString(R.string.number0));
            } else {
                // Reaching here means the Kotlin lateinit field avSearchNotFound was never
                // assigned; the call throws, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("avSearchNotFound");
                throw null;
            }
        } else {
            this.activity.getRecyclerView().setVisibility(View.VISIBLE);
            this.activity.getScrollBar().setVisibility(View.VISIBLE);
            View avSearchNotFound1 = this.activity.avSearchNotFound;
            if (avSearchNotFound1 != null) {
                avSearchNotFound1.setVisibility(View.GONE);
                this.activity.searchSnackbar = Snackbar.make(this.activity.findViewById(android.R.id.content), "");
                View resultsLayout = this.activity.getLayoutInflater().inflate(R.layout.custom_snackbar_layout, null);
                MaterialTextView titleView = resultsLayout.findViewById(R.id.tvTitle);
                titleView.setText(this.activity.getString(R.string.super_search_complete));
                MaterialTextView descriptionView = resultsLayout.findViewById(R.id.tvDescription);
                // Elapsed time is shown in fractional seconds: 12 results after 2350 ms read "12
                // -> 2.35s".
                descriptionView.setText(MainActivity.filteredSpannables.size() + " -> " + ((double) (System.currentTimeMillis() - startTime)) / 1000 + "s");
                resultsLayout.findViewById(R.id.btnHide).setOnClickListener(new MainClickListener(4, this.activity));
                resultsLayout.findViewById(R.id.btnShow).setOnClickListener(new ShowResultsClickListener(chapter, this.activity));
                newSnackbar = this.activity.searchSnackbar;
                if (newSnackbar != null) {
                    View customView = newSnackbar.view;
                    // Clearing the background and padding, then adding the inflated layout, makes
                    // that layout the visible content of the snackbar view.
                    customView.setBackgroundColor(0);
                    ((Snackbar.SnackbarLayout) customView).setPadding(0, 0, 0, 0);
                    ((Snackbar.SnackbarLayout) customView).addView(resultsLayout);
                }
                snackbar = this.activity.searchSnackbar;
                Intrinsics.checkNotNull(snackbar);
                snackbar.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("avSearchNotFound");
                throw null;
            }
        }
        // Reached from both branches, so the indicator fades out whether or not anything matched;
        // an unassigned avSearchNotFound skips it by throwing first.
        this.activity.fadeOutIndicator(this.activity.getLinearProgressIndicator());
        return Unit.INSTANCE;
    }
}
