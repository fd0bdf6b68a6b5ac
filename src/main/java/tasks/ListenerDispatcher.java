/*
 * Wraps one listener and its executor, and on task completion decides by type whether to post a
 * callback. Type 0 posts a CancelRunnable only when the task was canceled. Type 1 posts tag 26 on
 * every completion. Type 2 posts tag 27 only for a task that neither succeeded nor was canceled.
 * Type 3 posts tag 28 only on success. Each path checks under the lock that a listener is present,
 * then posts outside the lock, so executor work never runs while the lock is held.
 */
package tasks;

import concurrent.SimpleExecutor;
import dispatch.CallbackRunnable;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements CompletionListener {

    public final Executor executor;
    public final Object lock;
    /**
     * Its runtime type depends on the constructor; if it was built with null, every dispatch path
     * returns without posting.
     */
    public final Object listener;
    public final int type;

    /**
     * Builds type 0, the cancellation dispatcher.
     */
    public ListenerDispatcher(SimpleExecutor executor, CompletionHandler listener) {
        this.type = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    private final void dispatchFailure(TaskImpl task) {
        // A canceled task is excluded here, so a failure listener never fires for a cancellation.
        if (task.isSuccessful() || task.canceled) {
            return;
        }
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CallbackRunnable(this, 27, task));
    }

    private final void dispatchComplete(TaskImpl task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CallbackRunnable(this, 26, task));
    }

    private final void dispatchCanceled(TaskImpl task) {
        if (task.canceled) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CancelRunnable(this));
        }
    }

    @Override
    public final void onComplete(TaskImpl task) {
        // Constructors only set types 0 to 3, so the default branch handles type 3.
        switch (this.type) {
            case 0:
                dispatchCanceled(task);
                return;
            case 1:
                dispatchComplete(task);
                return;
            case 2:
                dispatchFailure(task);
                return;
            default:
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new CallbackRunnable(this, 28, task));
                    return;
                }
                return;
        }
    }

    /**
     * The int argument is never read; it only picks this overload, which gives a CompletionHandler
     * type 3 instead of type 0.
     */
    public ListenerDispatcher(SimpleExecutor executor, CompletionHandler listener, int unused) {
        this.type = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public ListenerDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
        this.type = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }



    /**
     * A ResultConsumer also gets type 3, so it is posted only on success.
     */
    public ListenerDispatcher(Executor executor, ResultConsumer listener) {
        this.type = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public ListenerDispatcher(Executor executor, OnFailureListener onFailureListener) {
        this.type = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }
}
