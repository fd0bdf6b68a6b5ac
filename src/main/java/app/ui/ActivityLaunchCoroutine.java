package app.ui;

import com.google.android.gms.internal.play_billing.b2_2;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import continuation.ContinuationHandle;
import core.CoroutineResult;
import functions.TwoArgFunction;
import scope.LaunchScope;
import suspend.SuspendTask;

/**
 * This coroutine block opens a syvidor from the main activity, and it never suspends.
 */
public final class ActivityLaunchCoroutine extends SuspendTask implements TwoArgFunction {

    public final MainActivity activity;
    public final String message;
    public final int position;

    public ActivityLaunchCoroutine(MainActivity activity, String message, int position, ContinuationHandle completion) {
        super(completion);
        this.activity = activity;
        this.message = message;
        this.position = position;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle completion) {
        return new ActivityLaunchCoroutine(activity,
                message,
                position,
                completion
        );
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActivityLaunchCoroutine coroutine = (ActivityLaunchCoroutine) create((LaunchScope) obj, (ContinuationHandle) obj2);
        CoroutineResult result = CoroutineResult.UNIT;
        // The body runs at once, and the method returns UNIT whatever openSyvidor does.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b2_2.O(obj);
        int requestCode = MainActivity.requestCode;
        activity.openSyvidor(message, position);
        CoroutineResult result = CoroutineResult.UNIT;
        return result;
    }
}
