// Stand-in for the Play asset delivery provider of one dependency.
package app.oblanex;

public final class u1 implements g6.k_2 {

    private final Object dependency;

    public u1(Object dependency) {
        this.dependency = dependency;
    }

    public Object b() {
        return this.dependency;
    }

    @Override
    public Object a_4() {
        return b();
    }
}
