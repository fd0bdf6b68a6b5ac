/*
 * Client-side binder stub for a remote service that returns object handles. Each method gets a
 * parcel headed by the interface token, writes a wrapper, a string, an int and a second wrapper in
 * that order, and sends it under a fixed transaction code. It then wraps the reply's binder in a
 * RemoteObjectHandle. The two methods share this layout and differ only in the code, 3 or 2.
 */
package app.ads.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseProxy;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class AdServiceLiteProxy extends BaseProxy {
    public AdServiceLiteProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    public final RemoteObjectHandle createNativeAdLite(ObjectWrapper target, String name, int version, ObjectWrapper extra) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelUtil.writeWrapper(parcel, target);
        parcel.writeString(name);
        parcel.writeInt(version);
        ParcelUtil.writeWrapper(parcel, extra);
        // The remote side reads parcel fields in the order they were written, so the four writes
        // above must keep this sequence for code 3.
        return ReplyReader.fromBinder(transactAndReadException(parcel, 3));
    }

    public final RemoteObjectHandle createInterstitialAdLite(ObjectWrapper target, String name, int version, ObjectWrapper extra) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelUtil.writeWrapper(parcel, target);
        parcel.writeString(name);
        parcel.writeInt(version);
        ParcelUtil.writeWrapper(parcel, extra);
        return ReplyReader.fromBinder(transactAndReadException(parcel, 2));
    }
}
