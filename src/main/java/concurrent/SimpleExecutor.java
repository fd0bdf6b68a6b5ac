package concurrent;

import java.util.concurrent.Executor;

/** Mode 1: runs each runnable at once on the calling thread. */
public final class SimpleExecutor implements Executor {

    public final int mode;

    public SimpleExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
