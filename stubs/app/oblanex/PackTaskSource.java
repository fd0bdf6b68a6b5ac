// Stand-in for the Play asset delivery session manager: hands out the queued extraction tasks in order.
package app.oblanex;

import com.google.android.gms.internal.ads.y51;

import java.util.ArrayDeque;

public final class PackTaskSource {

    public final ArrayDeque<y51> queue = new ArrayDeque<>();

    public synchronized void add(y51 task) {
        this.queue.add(task);
    }

    /** The next task, or null when none is left. */
    public synchronized y51 nextTask() {
        return this.queue.poll();
    }

    /** Drops the queued tasks of a failed session. */
    public synchronized void dropSession(int sessionId) {
        this.queue.removeIf(task -> task.a == sessionId);
    }
}
