/*
 * Runs one step of task completion, picked by code: codes 24 and 25 feed a source task's outcome
 * into a CompletionHandler's own task, either directly or through the task a continuation returns,
 * and the other codes hand the outcome to the listener a ListenerDispatcher holds. The owner's
 * type must match the code, or the cast throws a ClassCastException.
 */
package dispatch;

import java.util.concurrent.Executor;

import tasks.CompletionHandler;
import tasks.ListenerDispatcher;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.ResultConsumer;
import tasks.TaskImpl;
import tasks.Tasks;

/**
 * Runs one listener of a completed task. Codes 24/25 come from a CompletionHandler (continueWith /
 * continueWithTask), 26-28 from a ListenerDispatcher (any outcome / failure / success).
 */
public final class CallbackRunnable implements Runnable {

    public final Object owner;
    public final int code;
    public final TaskImpl task;

    public CallbackRunnable(Object owner, int code, TaskImpl task) {
        this.owner = owner;
        this.code = code;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 24: {
                CompletionHandler handler = (CompletionHandler) this.owner;
                // Cancellation skips the continuation and goes straight to the handler's task.
                if (this.task.canceled) {
                    handler.task.setCanceled();
                    return;
                }
                try {
                    // Whatever the continuation returns, null included, becomes the result;
                    // setResult does nothing if the handler's task is already complete.
                    handler.task.setResult(handler.continuation.apply(this.task));
                } catch (Exception e) {
                    // A failed task's getResult wraps its exception; hand on the task's own exception.
                    handler.task.setException(e.getCause() != null && e.getCause() == this.task.getException() ? this.task.getException() : e);
                }
                return;
            }
            case 25: {
                CompletionHandler handler = (CompletionHandler) this.owner;
                TaskImpl next;
                try {
                    next = (TaskImpl) handler.continuation.apply(this.task);
                } catch (Exception e) {
                    handler.task.setException(e.getCause() != null && e.getCause() == this.task.getException() ? this.task.getException() : e);
                    return;
                }
                // A null task has nothing to listen to, so the handler fails with a
                // NullPointerException instead.
                if (next == null) {
                    handler.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The handler listens on the returned task through three dispatchers;
                // flushIfComplete then runs them at once if that task has already completed, since
                // no later completion would.
                next.listenerQueue.enqueueCompletionListener(new ListenerDispatcher(Tasks.IMMEDIATE_EXECUTOR, handler, 0));
                next.listenerQueue.enqueueCompletionListener(new ListenerDispatcher((Executor) Tasks.IMMEDIATE_EXECUTOR, (OnFailureListener) handler));
                next.listenerQueue.enqueueCompletionListener(new ListenerDispatcher(Tasks.IMMEDIATE_EXECUTOR, handler));
                next.flushIfComplete();
                return;
            }
            default: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) this.owner;
                // The listener runs while the dispatcher's lock is held, so it can't be cleared
                // part-way through a call; a null listener means there is nothing left to notify.
                synchronized (dispatcher.lock) {
                    Object listener = dispatcher.listener;
                    if (listener == null) {
                        return;
                    }
                    // Code 26 passes the whole task and 27 only its exception; otherwise getResult
                    // is read, which throws a RuntimeException wrapping the exception if the task
                    // failed.
                    if (this.code == 26) {
                        ((OnSuccessListener) listener).onSuccess(this.task);
                    } else if (this.code == 27) {
                        ((OnFailureListener) listener).onFailure(this.task.getException());
                    } else if (listener instanceof CompletionHandler) {
                        ((CompletionHandler) listener).task.setResult(this.task.getResult());
                    } else {
                        ((ResultConsumer) listener).accept(this.task.getResult());
                    }
                }
            }
        }
    }
}
