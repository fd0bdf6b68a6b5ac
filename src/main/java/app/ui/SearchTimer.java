/*
 * Coroutine body that starts a full search. It shows the progress indicator on the UI thread, then
 * launches searchAllChapters on the default dispatcher in a new scope and returns without waiting
 * for it. The search itself reports results and timing later, using the startTime captured here.
 */
package app.ui;

import kotlin.ResultKt;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SearchTimer extends ContinuationImpl implements Function2 {
    public final MainActivity activity;

    public SearchTimer(MainActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    // Starts the search in the background and returns the seconds spent launching it.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The query is read once into a local, so the launched search keeps this value even if
        // lastQuery changes afterwards.
        String searchQuery = MainActivity.lastQuery;
        MainActivity activity = this.activity;
        activity.getClass();
        // startTime is passed to searchAllChapters, so the elapsed time shown in the results
        // snackbar counts from this moment.
        long startTime = System.currentTimeMillis();
        activity.runOnUiThread(new SearchProgressStarter(17, activity));
        // The returned Job is not kept, so nothing here can cancel or await the search.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SearchAllChaptersKt.searchAllChapters(activity, searchQuery, startTime, (Continuation) cont));
        return new Double((double) (System.currentTimeMillis() - startTime) / 1000);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchTimer(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SearchTimer) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
