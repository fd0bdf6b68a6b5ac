// Stand-in for the Play libraries' provider interface: get() gives the provided object.
package app.inject;

public interface Provider {

    Object get();
}
