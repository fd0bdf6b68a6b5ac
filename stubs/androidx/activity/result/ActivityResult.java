// Stand-in for androidx.activity.result.ActivityResult (AndroidX Activity).
package androidx.activity.result;

import android.content.Intent;

/** A result code and its data, as an activity hands them back. */
public final class ActivityResult {
    public final int mResultCode;
    public final Intent mData;

    public ActivityResult(int resultCode, Intent data) {
        this.mResultCode = resultCode;
        this.mData = data;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public Intent getData() {
        return mData;
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + mResultCode + ", data=" + mData + '}';
    }
}
