// Stand-in for the Play services log service proxy over its binder.
package app.gms.common;

import android.os.IBinder;

import com.google.android.gms.internal.ads.BaseProxy;

public final class LogServiceProxy extends BaseProxy {

    public LogServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
