package tasks;

public final class TaskCompletionSource {

    public final TaskImpl task = new TaskImpl();

    /**
     * Null is rejected before locking. A task that is already complete keeps its first outcome,
     * and this call is ignored.
     */
    public final void setException(Exception exception) {
        TaskImpl nativeTask = this.task;
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (nativeTask.lock) {
            if (nativeTask.complete) {
                return;
            }
            nativeTask.complete = true;
            nativeTask.exception = exception;
        }
        // Listeners are dispatched only after the lock is released, never while it is held.
        nativeTask.listenerQueue.dispatchCompletion(nativeTask);
    }
}
