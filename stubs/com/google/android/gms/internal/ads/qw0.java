// Stand-in for the ads SDK overlay event: code a and text b.
package com.google.android.gms.internal.ads;

public final class qw0 {

    public final int a;
    public final String b;

    public qw0(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
