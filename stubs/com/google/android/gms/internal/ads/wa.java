// Stand-in for the Play services binder proxy base: marshals calls into Parcels and transacts them on the remote IBinder (a local Binder serves here).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class wa implements IInterface {

    /** The remote end. */
    public final IBinder i;
    /** The interface descriptor written before each call's arguments. */
    public final String j;
    public final int k;

    public wa(IBinder remote, String descriptor, int code) {
        this.i = remote;
        this.j = descriptor;
        this.k = code;
    }

    @Override
    public IBinder asBinder() {
        return this.i;
    }

    /** A new data Parcel with the interface token. */
    public final Parcel f0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.j);
        return data;
    }

    /** Sends data as transaction code and returns the reply, past its exception header. */
    public final Parcel V(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.i.transact(code, data, reply, 0);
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
