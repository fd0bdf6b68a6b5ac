// Stand-in for the Play services log service proxy over its binder.
package m4;

import android.os.IBinder;

import com.google.android.gms.internal.ads.wa;

public final class a_2 extends wa {

    public a_2(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
