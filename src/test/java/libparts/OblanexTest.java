/*
 * Exercises app.oblanex with real files under a JUnit temporary folder. PackEntryOutputStream
 * splits a streamed ZIP into extracted files and slices, and PackPromoter moves a pack version and
 * queues a clean-up. It also covers Extractor's task loop run through TaskRunnable, the other
 * TaskRunnable kinds, the task listener dispatchers and SerialDispatcher's ordering. Stores,
 * trackers and executors are in-memory objects whose recorded lists the assertions read, handed
 * over through DependencyHolder lambdas. TaskRunnable chooses its behaviour from the integer kind
 * passed with its target and argument.
 */
package libparts;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import app.dispatch.SerialDispatcher;
import app.inject.DependencyHolder;
import app.oblanex.*;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tasks.*;

/** app.oblanex: the ZIP stream splitter, pack promoter, registry and TaskRunnable kinds. */
@RunWith(RobolectricTestRunner.class)
public class OblanexTest {

    /**
     * A fresh folder for each test, deleted afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Takes name and text pairs. ZipOutputStream rejects a STORED entry whose size and CRC are
     * unset, so both are computed from the UTF-8 bytes before putNextEntry; a name ending in a
     * slash with empty text makes a directory entry.
     */
    private static byte[] storedZip(String... namesAndTexts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                byte[] data = namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8);
                ZipEntry e = new ZipEntry(namesAndTexts[i]);
                e.setMethod(ZipEntry.STORED); // sizes go into the local header
                e.setSize(data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                e.setCrc(crc.getValue());
                zip.putNextEntry(e);
                zip.write(data);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /**
     * Writes in 7-byte chunks so that headers and data cross write boundaries; the last chunk is
     * the remainder, for example 2 bytes of a 100-byte input.
     */
    private static void stream(byte[] zip, PackEntryOutputStream out) throws IOException {
        for (int off = 0; off < zip.length; off += 7) {
            out.write(zip, off, Math.min(7, zip.length - off));
        }
    }

    @Test
    public void zipStreamIsSplit() throws IOException {
        byte[] zip = storedZip("d/", "", "d/a.txt", "hello", "b.txt", "second file");
        File out = tmp.newFolder("out");
        PackSliceSink sink = new PackSliceSink(tmp.newFolder("slices"));
        stream(zip, new PackEntryOutputStream(out, sink));
        assertEquals("hello", Files.readString(new File(out, "d/a.txt").toPath()));
        assertEquals("second file", Files.readString(new File(out, "b.txt").toPath()));
        // the directory entry is a slice of its own, and the central directory the last one
        assertEquals(2, sink.slices);
        // Slice 1 is the local header of d/, made of the 30 fixed bytes plus the 2-byte name: 32.
        assertArrayEquals(Arrays.copyOfRange(zip, 0, 32), Files.readAllBytes(sink.slice(1).toPath()));
        int cd = 0;
        while (!(zip[cd] == 'P' && zip[cd + 1] == 'K' && zip[cd + 2] == 1 && zip[cd + 3] == 2)) cd++;
        assertArrayEquals(Arrays.copyOfRange(zip, cd, zip.length), Files.readAllBytes(sink.slice(2).toPath()));
        // This file holds the local headers of both file entries: 30 fixed bytes each plus the
        // names d/a.txt (7) and b.txt (5), 72 bytes in all.
        assertEquals(30 + 7 + 30 + 5, new File(sink.dir, "stored-headers").length());
    }

    @Test
    public void zipSlipIsRejected() throws IOException {
        File out = tmp.newFolder("out");
        try {
            stream(storedZip("../x", "evil"), new PackEntryOutputStream(out, new PackSliceSink(tmp.newFolder("s"))));
            fail();
        } catch (IOException e) {
            assertTrue(e.getMessage().startsWith("Pack entry name is outside the output directory"));
        }
        // Nothing may be written beside the output folder.
        assertFalse(new File(out.getParentFile(), "x").exists());
    }

    @Test
    public void promoterMovesRegistersAndNotifies() throws IOException {
        PackStorage storage = new PackStorage(tmp.getRoot());
        // A source directory (1, 7) holding file f, and an older directory (0, 3) for the same
        // pack.
        File from = storage.packDirectory(1, 7, "p");
        from.mkdirs();
        Files.writeString(new File(from, "f").toPath(), "data");
        storage.packDirectory(0, 3, "p").mkdirs();
        List<Runnable> queued = new ArrayList<>();
        AssetModuleService store = new AssetModuleService();
        PackStateTracker tracker = new PackStateTracker();
        PackRegistry registry = new PackRegistry();
        // The executor only collects runnables, so the clean-up runs when the test calls it.
        PackPromoter promoter = new PackPromoter(storage, new DependencyHolder(() -> store), tracker,
                new DependencyHolder(() -> (Executor) queued::add), registry);
        // Session 5 moves p from (1, 7) to (2, 7); the tracker records the new location and the
        // store gets a message naming pack and session.
        promoter.promotePack(new PromoteTask(5, "p", 1, 2, 7));
        assertEquals("data", Files.readString(new File(storage.packDirectory(2, 7, "p"), "f").toPath()));
        assertArrayEquals(new long[] {2, 7}, tracker.packLocations.get("p"));
        assertEquals(List.of("promoted p 5"), store.sent);
        registry.register("p");
        assertEquals(1, registry.entries.size());
        // the queued clean-up (kind 4) keeps only the promoted version
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertFalse(storage.packDirectory(0, 3, "p").exists());
        assertTrue(storage.packDirectory(2, 7, "p").exists());
        try {
            promoter.promotePack(new PromoteTask(6, "missing", 1, 2, 7));
            fail();
        } catch (PackException e) {
            // The failure carries the session id of the task that failed.
            assertEquals(6, e.sessionId);
        }
    }

    @Test
    public void taskRunnableKinds() {
        PackStorage storage = new PackStorage(tmp.getRoot());
        AssetModuleService store = new AssetModuleService();
        PackStateTracker tracker = new PackStateTracker();
        // Runs queued work inline.
        PackPromoter promoter = new PackPromoter(storage, new DependencyHolder(() -> store), tracker, new DependencyHolder(() -> (Executor) Runnable::run), new PackRegistry());
        PackTaskSource source = new PackTaskSource();
        List<Object> done = new ArrayList<>();
        // Extract and delete handlers append their task to done; the report handler throws, so its
        // failure must be caught and reported.
        Extractor extractor = new Extractor(new DependencyHolder(() -> store), source, done::add, done::add, done::add, done::add,
                t -> { throw new IllegalStateException("report failed"); }, promoter);
        ExtractTask extract = new ExtractTask(1, "a");
        DeleteTask delete = new DeleteTask(3, "c");
        source.add(extract);
        source.add(new PromoteTask(2, "gone", 1, 2, 7)); // fails: nothing to promote
        source.add(new PromoteTask(2, "gone", 1, 2, 8)); // same session, dropped
        source.add(new ReportTask(4, "d")); // its handler throws; the loop goes on
        source.add(delete);
        ExtractorService service = new ExtractorService(tracker, extractor);
        Bundle status = new Bundle();
        status.putInt("session_id", 1);
        status.putInt("status", 2);
        // Kind 0 with session 1 at status 2 runs the loop. Tasks are handled in queue order,
        // failures are sent as "failed <session>", and the looping flag is cleared at the end.
        new TaskRunnable(service, 0, status).run();
        assertEquals(List.of(extract, delete), done);
        assertEquals(List.of("failed 2", "failed 4"), store.sent);
        assertFalse(extractor.isLooping.get());
        source.add(new ExtractTask(1, "again"));
        new TaskRunnable(service, 0, status).run(); // unchanged status: the loop does not run
        assertEquals(2, done.size());

        // The same bundle is changed to status 4; kind 1 records it for session 1.
        status.putInt("status", 4);
        new TaskRunnable(service, 1, new PackStatusUpdate(status)).run();
        assertEquals(4, (int) tracker.sessionStatus.get(1));

        IntentHandler receiver = new IntentHandler();
        List<Bundle> delivered = new ArrayList<>();
        receiver.listeners.add(delivered::add);
        // Kind 2 passes the intent's extras to every registered listener.
        new TaskRunnable(new ShowIntentTask(receiver, null), 2, new Intent().putExtra("k", 1)).run();
        assertEquals(1, delivered.get(0).getInt("k"));

        storage.packDirectory(1, 1, "r").mkdirs();
        storage.packDirectory(2, 5, "r").mkdirs();
        // Kind 3 with a RenameTask removes directory (1, 1) and keeps (2, 5).
        new TaskRunnable(new PackStateTask(storage), 3, new RenameTask(1, "r", 2, 5)).run();
        assertFalse(storage.packDirectory(1, 1, "r").exists());
        assertTrue(storage.packDirectory(2, 5, "r").exists());
    }

    @Test
    public void listenerKinds() {
        TaskImpl task = new TaskImpl();
        task.setResult("r");
        List<Object> got = new ArrayList<>();
        // Kind 6 hands a successful result to the consumer; the call with a null consumer adds
        // nothing, as the final list shows.
        new TaskRunnable(task, 6, new ListenerDispatcher(Runnable::run, (ResultConsumer) got::add)).run();
        new TaskRunnable(task, 6, new ListenerDispatcher(Runnable::run, (ResultConsumer) null)).run();
        TaskImpl failed = new TaskImpl();
        IOException e = new IOException();
        failed.setException(e);
        new TaskRunnable(failed, 7, new ListenerDispatcher(Runnable::run, (OnFailureListener) got::add)).run();
        assertEquals(List.of("r", e), got);
        TaskImpl mine = new TaskImpl();
        // Kind 5 with a null task ends with mine cancelled.
        new TaskRunnable(null, 5, new ListenerDispatcher(Tasks.IMMEDIATE_EXECUTOR, new CompletionHandler(Runnable::run, t -> t, mine, 0))).run();
        assertTrue(mine.canceled);
    }

    @Test
    public void serialDispatcherDrainsInOrder() {
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.currentThread().getUncaughtExceptionHandler();
        // Replaces the thread's handler so the exception from task 3 is captured; finally puts the
        // old one back for later tests.
        Thread.currentThread().setUncaughtExceptionHandler((t, error) -> uncaught.add(error));
        try {
            // The executor runs inline, so without queuing the nested dispatches would run at once
            // and 0 would come last.
            SerialDispatcher serial = new SerialDispatcher(ExecutorsKt.from((Executor) Runnable::run));
            List<Integer> ran = new ArrayList<>();
            serial.dispatch(serial, () -> {
                for (int i = 1; i <= 20; i++) {
                    int n = i;
                    serial.dispatch(serial, () -> {
                        ran.add(n);
                        if (n == 3) throw new IllegalStateException("task 3");
                    });
                }
                ran.add(0);
            });
            // 0 comes first, then 1 to 20 in order; the exception in task 3 reaches the uncaught
            // handler and the rest still run.
            assertEquals(21, ran.size());
            for (int i = 0; i <= 20; i++) assertEquals(i, (int) ran.get(i));
            assertEquals("task 3", uncaught.get(0).getMessage());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(old);
        }
    }
}
