/*
 * Wraps one chapter search as a coroutine body. create copies the captured activity, query and
 * chapter into a fresh instance tied to the given completion, invoke builds one and runs it, and
 * invokeSuspend does the work. searchAllChapters calls invokeSuspend directly with Unit, once for
 * each chapter number from 1 to the chapter count.
 */
package app.ui;

import kotlin.ResultKt;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * This coroutine block searches one chapter through MainActivity.searchChapter, and it never suspends.
 */
public final class SearchChapterCoroutine extends ContinuationImpl implements Function2 {

    public final MainActivity activity;
    public final String query;
    public final int chapter;

    public SearchChapterCoroutine(MainActivity activity, String query, int chapter, Continuation completion) {
        // The completion is null when the caller runs invokeSuspend directly.
        super(completion);
        this.activity = activity;
        this.query = query;
        this.chapter = chapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each call gives a new instance, so separate starts share no state.
        return new SearchChapterCoroutine(activity,
                query,
                chapter,
                completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SearchChapterCoroutine coroutine = (SearchChapterCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        // The body runs at once, and the method returns UNIT whatever searchChapter does.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any searching; Unit passes through.
        ResultKt.throwOnFailure(obj);
        // This runs on the caller's thread; in searchAllChapters that is Dispatchers.Default, so
        // searchChapter runs off the main thread.
        activity.searchChapter(query, chapter);
        Unit result = Unit.INSTANCE;
        return result;
    }
}
