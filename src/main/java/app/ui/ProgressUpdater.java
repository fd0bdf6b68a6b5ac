/*
 * Coroutine body that turns a zero-based position among total items into a whole percentage,
 * stores it in the shared IntHolder and pushes it to the activity's linear progress indicator.
 * invoke builds a fresh instance bound to the given completion, runs the body at once and returns
 * Unit.
 */
package app.ui;

import android.os.Build;
import android.util.Log;

import kotlin.ResultKt;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import app.collections.IntHolder;
import base.ProgressBarUtil;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProgressUpdater extends ContinuationImpl implements Function2 {
    public final MainActivity activity;
    public final IntHolder progressHolder;
    public final int index;
    public final int total;

    public ProgressUpdater(IntHolder progressHolder, int index, int total, MainActivity activity, Continuation continuation) {
        super(continuation);
        this.progressHolder = progressHolder;
        this.index = index;
        this.total = total;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressUpdater(progressHolder, index, total, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ProgressUpdater updater = (ProgressUpdater) create((CoroutineScope) scope, (Continuation) completion);
        updater.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        ResultKt.throwOnFailure(paramObject);
        // Truncates toward zero: index 4 of 18 gives 5/18*100 = 27.7, stored as 27, and the last
        // index gives 100. A total of 0 yields Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        progressHolder.value = (int)((double)(index + 1) / total * 100);
        Log.d("MainActivity check", "progressLinearProgressIndicator > " + progressHolder.value);
        // From API 24 the helper sets the value; older versions call setProgressCompat with
        // animation on.
        if (Build.VERSION.SDK_INT >= 24) {
            ProgressBarUtil.setProgress(activity.getLinearProgressIndicator(), progressHolder.value);
        } else {
            activity.getLinearProgressIndicator().setProgressCompat(progressHolder.value, true);
        }
        return Unit.INSTANCE;
    }
}
