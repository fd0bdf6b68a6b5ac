/*
 * Callback called with a task once that task has finished.
 */
package tasks;

public interface CompletionListener {

    void onComplete(TaskImpl task);
}
