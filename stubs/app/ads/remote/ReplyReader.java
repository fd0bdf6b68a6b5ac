// Stand-in for the Play services reply reader: turns the binder in a reply Parcel into a remote object handle.
package app.ads.remote;

import android.os.IBinder;
import android.os.Parcel;

public final class ReplyReader {

    public static RemoteObjectHandle fromBinder(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new RemoteObjectHandle(binder);
    }
}
