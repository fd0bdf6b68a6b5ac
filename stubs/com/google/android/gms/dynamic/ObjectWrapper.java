// Stand-in for com.google.android.gms.dynamic.ObjectWrapper (Play services): a local Binder carrying one object across an in-process call.
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class ObjectWrapper extends Binder implements IInterface {

    public final Object object;

    private ObjectWrapper(Object object) {
        this.object = object;
    }

    public static ObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    /** The wrapped object of an in-process wrapper, else null. */
    public static Object unwrap(IBinder binder) {
        return binder instanceof ObjectWrapper ? ((ObjectWrapper) binder).object : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
