// Stand-in for the Play asset delivery holder of a state-update receiver and its context (TaskRunnable kind 2).
package app.oblanex;

import android.content.Context;

public final class ShowIntentTask {

    public final IntentHandler intentHandler;
    public final Context context;

    public ShowIntentTask(IntentHandler intentHandler, Context context) {
        this.intentHandler = intentHandler;
        this.context = context;
    }
}
