/*
 * Exercises the tasks package under Robolectric: a task keeps only its first outcome, and the
 * tests cover how its listeners are delivered and how CompletionHandler continues from one task
 * into another. Listeners added through addOnSuccessListener and addOnCompleteListener are posted
 * to the main looper and run when it is idled. Listeners placed on listenerQueue with an inline
 * executor run inside the setter itself. CompletionHandler's last argument picks between
 * continuing with a value (0) and continuing with a returned task (1).
 */
package libparts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tasks.*;

/** tasks: one outcome per task, listeners on their executors, continuations. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    /**
     * Runs the main looper's queued messages, which is the point where listeners posted there
     * actually run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successListenersRunOnTheMainLooper() {
        TaskImpl task = new TaskImpl();
        List<Object> got = new ArrayList<>();
        task.addOnSuccessListener(got::add);
        task.setResult("info");
        assertTrue(task.isSuccessful());
        assertTrue(got.isEmpty()); // posted, not yet run
        idle();
        assertEquals(List.of("info"), got);
        // a listener added after completion also runs, once
        task.addOnSuccessListener(got::add);
        // A listener added after completion is still only posted, so the looper must be idled
        // again before its call shows up.
        idle();
        assertEquals(List.of("info", "info"), got);
        List<TaskImpl> completed = new ArrayList<>();
        // A complete listener receives the task itself rather than its value, so the list ends up
        // holding the task.
        task.addOnCompleteListener(completed::add);
        idle();
        assertEquals(List.of(task), completed);
    }

    @Test
    public void completedTwiceKeepsTheFirstOutcome() {
        TaskCompletionSource source = new TaskCompletionSource();
        List<Exception> seen = new ArrayList<>();
        // Registered straight on the listener queue, so it fires during setException with no
        // looper idling.
        source.task.listenerQueue.enqueueCompletionListener(t -> seen.add(t.exception));
        source.setException(new IOException("x"));
        // The later setException, setResult and setCanceled calls are all ignored: the listener
        // fires once with "x", and the task ends neither successful nor canceled.
        source.setException(new IOException("y"));
        source.task.setResult("late");
        source.task.setCanceled();
        assertEquals(1, seen.size());
        assertEquals("x", seen.get(0).getMessage());
        assertFalse(source.task.isSuccessful());
        assertFalse(source.task.canceled);
        try {
            source.task.getResult();
            fail();
        } catch (RuntimeException e) {
            // getResult on a failed task throws a RuntimeException whose cause is the very
            // exception that was stored.
            assertSame(seen.get(0), e.getCause());
        }
        try {
            // A null exception is rejected with a NullPointerException even on a task that is
            // already complete.
            source.setException(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Exception must not be null", e.getMessage());
        }
        try {
            // A task with no outcome yet throws IllegalStateException from getResult.
            new TaskImpl().getResult();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void failureAndCancelListeners() {
        TaskImpl failed = new TaskImpl();
        List<Object> got = new ArrayList<>();
        // Runnable::run dispatches on the setter's thread, so got is filled before the assert
        // without idling the looper.
        failed.listenerQueue.enqueueCompletionListener(new ListenerDispatcher(Runnable::run, (OnFailureListener) got::add));
        // This success-side consumer must stay silent for a failed task, so only the exception
        // lands in got.
        failed.listenerQueue.enqueueCompletionListener(new ListenerDispatcher(Runnable::run, (ResultConsumer) got::add));
        IOException e = new IOException("f");
        failed.setException(e);
        assertEquals(List.of(e), got);

        // kind 0 of ListenerDispatcher cancels the handler's own task when the watched one is canceled
        TaskImpl watched = new TaskImpl();
        TaskImpl mine = new TaskImpl();
        // After the cancel, mine ends complete and canceled, not completed with the continuation's
        // null value.
        CompletionHandler handler = new CompletionHandler(Runnable::run, t -> null, mine, 0);
        // Tasks.IMMEDIATE_EXECUTOR also runs the dispatch inline, since the assert follows
        // setCanceled directly.
        watched.listenerQueue.enqueueCompletionListener(new ListenerDispatcher(Tasks.IMMEDIATE_EXECUTOR, handler));
        watched.setCanceled();
        assertTrue(mine.complete && mine.canceled);
    }

    @Test
    public void continuations() {
        // continueWith: the continuation's value completes the handler's task
        TaskImpl first = new TaskImpl();
        TaskImpl out = new TaskImpl();
        // Worked case: first completes with 21, the continuation doubles it, and out holds 42 as
        // soon as setResult returns.
        first.listenerQueue.enqueueCompletionListener(new CompletionHandler(Runnable::run, t -> 2 * (Integer) t.getResult(), out, 0));
        first.setResult(21);
        assertEquals(42, out.getResult());

        // a failed task's exception is handed on, unwrapped
        TaskImpl bad = new TaskImpl();
        TaskImpl out2 = new TaskImpl();
        // The continuation's getResult throws on the failed task, yet out2 holds the original
        // IOException, not the RuntimeException wrapper.
        bad.listenerQueue.enqueueCompletionListener(new CompletionHandler(Runnable::run, t -> t.getResult(), out2, 0));
        IOException boom = new IOException("boom");
        bad.setException(boom);
        assertSame(boom, out2.getException());

        // continueWithTask: the returned task's outcome completes the handler's task
        TaskImpl next = new TaskImpl();
        TaskImpl out3 = new TaskImpl();
        TaskImpl start = new TaskImpl();
        // Kind 1 treats the continuation's return value as a task to wait on rather than as the
        // result.
        start.listenerQueue.enqueueCompletionListener(new CompletionHandler(Runnable::run, t -> next, out3, 1));
        start.setResult("go");
        // out3 stays incomplete while next is pending, then takes next's result once it is set.
        assertFalse(out3.complete);
        next.setResult("done");
        assertEquals("done", out3.getResult());

        TaskImpl out4 = new TaskImpl();
        TaskImpl start2 = new TaskImpl();
        // In kind 1 a null task from the continuation fails out4 with a message instead of
        // completing it with null.
        start2.listenerQueue.enqueueCompletionListener(new CompletionHandler(Runnable::run, t -> null, out4, 1));
        start2.setResult(1);
        assertEquals("Continuation returned null", out4.getException().getMessage());
    }
}
