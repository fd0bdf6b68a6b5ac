// Stand-in for androidx.activity.result.ActivityResult (AndroidX Activity); also the b_2 name: fields h and i.
package androidx.activity.result;

import android.content.Intent;

/** A result code and its data, as an activity hands them back. */
public final class ActivityResult {
    public final int h;
    public final Intent i;

    public ActivityResult(int resultCode, Intent data) {
        this.h = resultCode;
        this.i = data;
    }

    public int getResultCode() {
        return h;
    }

    public Intent getData() {
        return i;
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + h + ", data=" + i + '}';
    }
}
