// Stand-in for the Play services ad creator service (no ad service is rebuilt): a local Binder that reads each create call and answers with an empty ad object.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class AdCreatorBinder extends Binder {

    /** One call as received: transaction code, the wrapped target, ad unit name and version. */
    public static final class Call {
        public final int code;
        public final IBinder target;
        public final String name;
        public final int version;

        Call(int code, IBinder target, String name, int version) {
            this.code = code;
            this.target = target;
            this.name = name;
            this.version = version;
        }
    }

    public final String descriptor;
    public final List<Call> calls = new ArrayList<>();

    public AdCreatorBinder(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(this.descriptor);
        this.calls.add(new Call(code, data.readStrongBinder(), data.readString(), data.readInt()));
        reply.writeNoException();
        reply.writeStrongBinder(new Binder());
        return true;
    }
}
