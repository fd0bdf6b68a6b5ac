package app.ads.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.wa;

import binder.KeyBuilder;
import parcels.ParcelUtil;
import wrappers.ObjectWrapper;
import wrappers.ObjectWrapperResult;

/**
 * A Parcel is read back in the order it was written, so each method's write order must match the
 * receiving side exactly.
 */
public final class AdServiceProxy extends wa {
    public AdServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    public final ObjectWrapperResult createNativeAd(ObjectWrapper target, String name, int version, ObjectWrapper extra) throws RemoteException {
        Parcel parcel = f0();
        ParcelUtil.writeWrapper(parcel, target);
        parcel.writeString(name);
        parcel.writeInt(version);
        ParcelUtil.writeWrapper(parcel, extra);
        // Each method passes its own number with the parcel: 8 native, 4 banner, 2 interstitial, 7
        // rewarded.
        return KeyBuilder.fromBinder(V(parcel, 8));
    }

    public final ObjectWrapperResult createBannerAd(ObjectWrapper target, String name, int version) throws RemoteException {
        Parcel parcel = f0();
        ParcelUtil.writeWrapper(parcel, target);
        parcel.writeString(name);
        parcel.writeInt(version);
        return KeyBuilder.fromBinder(V(parcel, 4));
    }

    public final ObjectWrapperResult createInterstitialAd(ObjectWrapper target, String name, int version) throws RemoteException {
        Parcel parcel = f0();
        ParcelUtil.writeWrapper(parcel, target);
        parcel.writeString(name);
        parcel.writeInt(version);
        return KeyBuilder.fromBinder(V(parcel, 2));
    }

    public final ObjectWrapperResult createRewardedAd(ObjectWrapper target, String name, boolean flag, long value) throws RemoteException {
        Parcel parcel = f0();
        ParcelUtil.writeWrapper(parcel, target);
        parcel.writeString(name);
        // The boolean travels as int 1 or 0.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        return KeyBuilder.fromBinder(V(parcel, 7));
    }
}
