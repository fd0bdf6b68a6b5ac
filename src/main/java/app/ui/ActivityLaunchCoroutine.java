package app.ui;

import kotlin.ResultKt;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * This coroutine block opens a syvidor from the main activity, and it never suspends.
 */
public final class ActivityLaunchCoroutine extends ContinuationImpl implements Function2 {

    public final MainActivity activity;
    public final String message;
    public final int position;

    public ActivityLaunchCoroutine(MainActivity activity, String message, int position, Continuation completion) {
        super(completion);
        this.activity = activity;
        this.message = message;
        this.position = position;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ActivityLaunchCoroutine(activity,
                message,
                position,
                completion
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActivityLaunchCoroutine coroutine = (ActivityLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        // The body runs at once, and the method returns UNIT whatever openSyvidor does.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int requestCode = MainActivity.requestCode;
        activity.searchChapter(message, position);
        Unit result = Unit.INSTANCE;
        return result;
    }
}
