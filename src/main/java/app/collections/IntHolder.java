package app.collections;

/**
 * Holds the super search progress shared by its coroutine steps.
 */
public final class IntHolder {
    public int value;
}
