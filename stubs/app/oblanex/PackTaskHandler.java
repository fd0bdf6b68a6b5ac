// Stand-in for the Play asset delivery task handlers (extract, patch, delete, rename, report), handed in by their caller.
package app.oblanex;

public interface PackTaskHandler<T> {

    void process(T task);
}
