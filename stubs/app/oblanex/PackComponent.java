// Stand-in for the Play asset delivery component built from a provided dependency.
package app.oblanex;

public final class PackComponent {

    public final Object dependency;

    public PackComponent(Object dependency) {
        this.dependency = dependency;
    }
}
