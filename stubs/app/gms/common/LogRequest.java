// Stand-in for the Play services log request sent over a one-way call: a list of event codes.
package app.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class LogRequest implements Parcelable {

    public final int[] events;

    public LogRequest(int... events) {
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
