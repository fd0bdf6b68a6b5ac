package tasks;

/**
 * The task: completes once, with a result, an exception or cancellation, and then runs its queued listeners.
 */
public final class TaskImpl {

    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue(0);
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public final boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    public final Object getResult() {
        synchronized (this.lock) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.exception != null) {
                throw new RuntimeException(this.exception);
            }
            return this.result;
        }
    }

    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    public final void setResult(Object result) {
        synchronized (this.lock) {
            if (this.complete) {
                return;
            }
            this.complete = true;
            this.result = result;
        }
        this.listenerQueue.dispatchCompletion(this);
    }

    public final void setException(Exception exception) {
        synchronized (this.lock) {
            if (this.complete) {
                return;
            }
            this.complete = true;
            this.exception = exception;
        }
        this.listenerQueue.dispatchCompletion(this);
    }

    public final void setCanceled() {
        synchronized (this.lock) {
            if (this.complete) {
                return;
            }
            this.complete = true;
            this.canceled = true;
        }
        this.listenerQueue.dispatchCompletion(this);
    }

    /** Runs the queued listeners if the task has already completed (listeners added later). */
    public final void flushIfComplete() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        this.listenerQueue.dispatchCompletion(this);
    }

    /** The listener gets the result on the main thread once the task succeeds. */
    public final TaskImpl addOnSuccessListener(ResultConsumer listener) {
        this.listenerQueue.enqueueCompletionListener(new ListenerDispatcher(Tasks.MAIN_THREAD_EXECUTOR, listener));
        flushIfComplete();
        return this;
    }

    /** The listener gets the task on the main thread once it completes, in any outcome. */
    public final TaskImpl addOnCompleteListener(CompletionListener listener) {
        this.listenerQueue.enqueueCompletionListener(new ListenerDispatcher(Tasks.MAIN_THREAD_EXECUTOR, (OnSuccessListener) listener::onComplete));
        flushIfComplete();
        return this;
    }
}
