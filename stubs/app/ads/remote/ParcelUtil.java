// Stand-in for the Play services parcel helper: writes an object wrapper as its binder.
package app.ads.remote;

import android.os.Parcel;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class ParcelUtil {

    public static void writeWrapper(Parcel parcel, ObjectWrapper wrapper) {
        parcel.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
    }
}
