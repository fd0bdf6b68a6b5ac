package tasks;

/**
 * Callback that takes a finished task as its argument.
 */
public interface OnSuccessListener {

    void onSuccess(TaskImpl object);
}
