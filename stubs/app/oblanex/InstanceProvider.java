// Stand-in for the Play asset delivery provider of one dependency.
package app.oblanex;

import app.inject.Provider;

public final class InstanceProvider implements Provider {

    private final Object dependency;

    public InstanceProvider(Object dependency) {
        this.dependency = dependency;
    }

    public Object b() {
        return this.dependency;
    }

    @Override
    public Object get() {
        return b();
    }
}
