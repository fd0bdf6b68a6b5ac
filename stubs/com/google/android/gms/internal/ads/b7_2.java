// Stand-in for the Play asset delivery state call that records where a promoted pack now lives.
package com.google.android.gms.internal.ads;

import app.oblanex.PackCall;
import app.oblanex.PackStateTracker;

public final class b7_2 implements PackCall {

    public PackStateTracker j;
    public String k;
    public int i;
    public long h;

    @Override
    public Object call() {
        this.j.packLocations.put(this.k, new long[] {this.i, this.h});
        return null;
    }
}
