// Stand-in for the Play services log request sent over a one-way call: a list of event codes.
package k4;

import android.os.Parcel;
import android.os.Parcelable;

public final class n_2 implements Parcelable {

    public final int[] events;

    public n_2(int... events) {
        this.events = events;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(this.events);
    }
}
