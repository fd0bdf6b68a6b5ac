// Stand-in for the Play asset delivery extraction task base: a session id and a pack name.
package com.google.android.gms.internal.ads;

public class y51 {

    /** Session id. */
    public final int a;
    /** Pack name. */
    public final Object b;

    public y51(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
