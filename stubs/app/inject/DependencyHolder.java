// Stand-in for the Play libraries' lazy provider: creates its instance once, on first get().
package app.inject;

public final class DependencyHolder implements Dependency {

    private Dependency factory;
    private Object instance;

    public DependencyHolder(Dependency factory) {
        this.factory = factory;
    }

    @Override
    public synchronized Object get() {
        if (this.factory != null) {
            this.instance = this.factory.get();
            this.factory = null;
        }
        return this.instance;
    }
}
