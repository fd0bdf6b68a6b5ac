package tasks;

import android.os.Looper;

import handler.LooperHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final LooperHandler handler = new LooperHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        // Posts to the main looper, so every runnable runs on the main thread.
        this.handler.post(runnable);
    }
}
