// Stand-in for the Play services parcel helper: writes an object wrapper as its binder.
package parcels;

import android.os.Parcel;

import wrappers.ObjectWrapper;

public final class ParcelUtil {

    public static void writeWrapper(Parcel parcel, ObjectWrapper wrapper) {
        parcel.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
    }
}
