/*
 * Shared executors: one that posts to the main thread, and a SimpleExecutor built with argument 1.
 */
package tasks;

import concurrent.SimpleExecutor;

public abstract class Tasks {

    public static final MainThreadExecutor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();
    public static final SimpleExecutor IMMEDIATE_EXECUTOR = new SimpleExecutor(1);
}
