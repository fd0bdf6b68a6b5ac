// Stand-in for the Play asset delivery component built from a provided dependency.
package app.oblanex;

public final class i0_2 {

    public final Object a;

    public i0_2(Object a) {
        this.a = a;
    }
}
