package com.google.android.gms.internal.ads;

/**
 * Plain holder of six values (a view binding in About, the nav-header popup menu in MainActivity).
 */
public final class fl0 {
    public Object h;
    public Object i;
    public Object j;
    public Object k_3;
    public Object l;
    public Object m;

    public fl0(int a, int b) {
    }
}
