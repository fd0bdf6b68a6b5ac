// Stand-in for the Play libraries' dependency provider interface.
package app.inject;

public interface Dependency {

    Object get();
}
