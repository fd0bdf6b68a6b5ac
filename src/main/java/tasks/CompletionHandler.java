/*
 * Connects one finished task to the task it holds. Completion is posted to the executor as a
 * CallbackRunnable tagged by type, while cancellation and failure are copied directly onto the
 * held task, on the caller's thread.
 */
package tasks;

import dispatch.CallbackRunnable;

import java.util.concurrent.Executor;

public final class CompletionHandler implements CompletionListener, OnCanceledListener, OnFailureListener {

    public final Executor executor;
    public final Continuation continuation;
    public final TaskImpl task;
    /**
     * A type of 0 posts tag 24; any other value posts tag 25.
     */
    public final int type;

    public CompletionHandler(Executor executor, Continuation continuation, TaskImpl task, int type) {
        this.type = type;
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onComplete(TaskImpl task) {
        switch (this.type) {
            case 0:
                this.executor.execute(new CallbackRunnable(this, 24, task));
                return;
            default:
                this.executor.execute(new CallbackRunnable(this, 25, task));
                return;
        }
    }

    @Override
    public final void onCanceled() {
        this.task.setCanceled();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.task.setException(exception);
    }
}
