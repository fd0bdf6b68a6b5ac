/*
 * Computes a result object from a finished task passed in.
 */
package tasks;

public interface Continuation {

    Object apply(TaskImpl task);
}
