// Stand-in for the Play services binder proxy base: marshals calls into Parcels and transacts them on the remote IBinder (a local Binder serves here).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {

    /** The remote end. */
    public final IBinder remote;
    /** The interface descriptor written before each call's arguments. */
    public final String descriptor;
    public final int k;

    public BaseProxy(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.k = code;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** A new data Parcel with the interface token. */
    public final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /** Sends data as transaction code and returns the reply, past its exception header. */
    public final Parcel transactAndReadException(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
