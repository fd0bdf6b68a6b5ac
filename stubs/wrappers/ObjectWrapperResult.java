// Stand-in for the Play services handle of a remote object returned by a create call.
package wrappers;

import android.os.IBinder;
import android.os.IInterface;

public final class ObjectWrapperResult implements IInterface {

    public final IBinder binder;

    public ObjectWrapperResult(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
