package tasks;

public interface ResultConsumer {

    /** Called with the result of a successful task. */
    void accept(Object result);
}
