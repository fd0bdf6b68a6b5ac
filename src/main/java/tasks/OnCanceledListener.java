/*
 * One callback with no arguments: the implementation gets no task or result.
 */
package tasks;

public interface OnCanceledListener {

    void onCanceled();
}
