/*
 * Owns a TaskImpl and lets its producer fail it: only the first result is kept, and the task's
 * queued listeners are then drained.
 */
package tasks;

public final class TaskCompletionSource {

    public final TaskImpl task = new TaskImpl();

    public final void setException(Exception exception) {
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (task.lock) {
            // This check runs under the task lock, so a second setException after completion is
            // ignored.
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exception;
        }
        // Listeners are dispatched after the lock is released.
        task.listenerQueue.dispatchCompletion(task);
    }
}
