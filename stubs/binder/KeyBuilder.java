// Stand-in for the Play services reply reader: turns the binder in a reply Parcel into a remote object handle.
package binder;

import android.os.IBinder;
import android.os.Parcel;

import wrappers.ObjectWrapperResult;

public final class KeyBuilder {

    public static ObjectWrapperResult fromBinder(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new ObjectWrapperResult(binder);
    }
}
