// Stand-in for the Play asset delivery status update: stores a session's status from the Bundle; true when it changed.
package app.oblanex;

import android.os.Bundle;

public final class BundleUpdateCall implements PackCall {

    public final PackStateTracker tracker;
    public final Bundle bundle;
    public final int mode;

    public BundleUpdateCall(PackStateTracker tracker, Bundle bundle, int mode) {
        this.tracker = tracker;
        this.bundle = bundle;
        this.mode = mode;
    }

    @Override
    public Object call() {
        Integer previous = this.tracker.sessionStatus.put(this.bundle.getInt("session_id"), this.bundle.getInt("status"));
        return previous == null || previous != this.bundle.getInt("status");
    }
}
