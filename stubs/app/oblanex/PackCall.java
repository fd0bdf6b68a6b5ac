// Stand-in for the Play asset delivery state call run under the tracker's lock.
package app.oblanex;

public interface PackCall {

    Object call();
}
