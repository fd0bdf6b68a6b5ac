/*
 * Collects completion listeners and runs them in FIFO order when a task finishes. The draining
 * flag is set under the lock, so only one thread drains at a time; a concurrent dispatch returns
 * at once, and listeners added during a drain are picked up by the running loop. Each listener
 * runs outside the lock, so it can enqueue further listeners without deadlock. The two enqueue
 * methods behave identically, and so do the two dispatch methods.
 */
package tasks;

import java.util.ArrayDeque;

public final class ListenerQueue {

    public ArrayDeque listeners;
    public boolean draining;
    public final Object lock;

    /**
     * The type argument is not stored or read.
     */
    public ListenerQueue(int type) {
        this.lock = new Object();
    }

    public final void enqueueListener(CompletionListener listener) {
        synchronized (this.lock) {
            // The deque is created lazily, so a dispatch before any enqueue returns without doing
            // anything.
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            this.listeners.add(listener);
        }
    }

    public final void enqueueCompletionListener(CompletionListener listener) {
        synchronized (this.lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            this.listeners.add(listener);
        }
    }

    public final void dispatchResult(TaskImpl task) {
        synchronized (this.lock) {
            if (this.listeners == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        while (true) {
            CompletionListener listener;
            synchronized (this.lock) {
                listener = (CompletionListener) this.listeners.poll();
                if (listener == null) {
                    // The flag is cleared in the same locked block that sees the queue empty, so a
                    // listener added afterwards waits for the next dispatch call.
                    this.draining = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }

    public final void dispatchCompletion(TaskImpl task) {
        synchronized (this.lock) {
            if (this.listeners == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        while (true) {
            CompletionListener listener;
            synchronized (this.lock) {
                listener = (CompletionListener) this.listeners.poll();
                if (listener == null) {
                    this.draining = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }
}
