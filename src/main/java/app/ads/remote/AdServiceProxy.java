/*
 * Binder client stub over one remote interface. Every method obtains a token-headed parcel, writes
 * its arguments in a fixed order and transacts under its own code (8, 4, 2 or 7). The reply's
 * binder is then turned into a RemoteObjectHandle by ReplyReader. The parcel layout differs
 * between methods, so each code must be paired with exactly the fields its method writes. Every
 * call declares RemoteException.
 */
package app.ads.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseProxy;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class AdServiceProxy extends BaseProxy {
    public AdServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    public final RemoteObjectHandle createNativeAd(ObjectWrapper target, String name, int version, ObjectWrapper extra) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelUtil.writeWrapper(parcel, target);
        parcel.writeString(name);
        parcel.writeInt(version);
        ParcelUtil.writeWrapper(parcel, extra);
        return ReplyReader.fromBinder(transactAndReadException(parcel, 8));
    }

    /**
     * Unlike createNativeAd, no trailing wrapper is written, so this parcel ends after the int.
     */
    public final RemoteObjectHandle createBannerAd(ObjectWrapper target, String name, int version) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelUtil.writeWrapper(parcel, target);
        parcel.writeString(name);
        parcel.writeInt(version);
        return ReplyReader.fromBinder(transactAndReadException(parcel, 4));
    }

    /**
     * Same layout as createBannerAd but sent under code 2.
     */
    public final RemoteObjectHandle createInterstitialAd(ObjectWrapper target, String name, int version) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelUtil.writeWrapper(parcel, target);
        parcel.writeString(name);
        parcel.writeInt(version);
        return ReplyReader.fromBinder(transactAndReadException(parcel, 2));
    }

    /**
     * Here the third field is a boolean, not a version number.
     */
    public final RemoteObjectHandle createRewardedAd(ObjectWrapper target, String name, boolean flag, long value) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ParcelUtil.writeWrapper(parcel, target);
        parcel.writeString(name);
        // The boolean travels as int 1 or 0, followed by the long, so the receiver must read an
        // int and then a long.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        return ReplyReader.fromBinder(transactAndReadException(parcel, 7));
    }
}
