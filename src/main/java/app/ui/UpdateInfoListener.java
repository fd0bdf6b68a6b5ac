/*
 * Adapter that forwards each result it receives to the wrapped UpdateResultHandler through
 * Function1.invoke. Both mode branches do the same thing, so the mode does not change behaviour.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;

import kotlin.jvm.functions.Function1;
import tasks.ResultConsumer;

public final class UpdateInfoListener implements ResultConsumer {

    public final int mode;
    /**
     * The field is typed as Function1, but the constructor accepts only UpdateResultHandler, so
     * invoke always reaches that handler.
     */
    public final Function1 callback;

    public UpdateInfoListener(UpdateResultHandler callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                Function1 function = callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                break;
            default:
                function = callback;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
        }
    }
}
