// Stand-in for kotlinx-coroutines' limited-parallelism dispatcher at parallelism 1: runs its tasks one at a time on the underlying dispatcher (through TaskRunnable's default kind).
package app.dispatch;

import java.util.ArrayDeque;

import app.oblanex.TaskRunnable;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SerialDispatcher extends CoroutineDispatcher {

    public final CoroutineDispatcher dispatcher;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public SerialDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (this.queue) {
            if (this.running) {
                this.queue.add(block);
                return;
            }
            this.running = true;
        }
        this.dispatcher.dispatch(this, new TaskRunnable(block, 9, this));
    }

    /** The next queued task; null (and the worker stops) when none is left. */
    public Runnable nextTask() {
        synchronized (this.queue) {
            Runnable next = this.queue.poll();
            if (next == null) {
                this.running = false;
            }
            return next;
        }
    }
}
