package app.collections;

/**
 * Holds the pending search runnable shared by the search listeners.
 */
public final class RunnableHolder {
    public Runnable runnable;
}
