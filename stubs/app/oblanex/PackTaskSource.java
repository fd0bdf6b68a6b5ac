// Stand-in for the Play asset delivery session manager: hands out the queued extraction tasks in order.
package app.oblanex;

import java.util.ArrayDeque;

public final class PackTaskSource {

    public final ArrayDeque<PackTask> queue = new ArrayDeque<>();

    public synchronized void add(PackTask task) {
        this.queue.add(task);
    }

    /** The next task, or null when none is left. */
    public synchronized PackTask nextTask() {
        return this.queue.poll();
    }

    /** Drops the queued tasks of a failed session. */
    public synchronized void dropSession(int sessionId) {
        this.queue.removeIf(task -> task.sessionId == sessionId);
    }
}
