// Stand-in for the Play services handle of a remote object returned by a create call.
package app.ads.remote;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteObjectHandle implements IInterface {

    public final IBinder binder;

    public RemoteObjectHandle(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
