// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play In-App Updates).
package update;

import android.app.PendingIntent;

/** status: update availability (1 none, 2 available); code: install status (11 downloaded). */
public final class UpdateEvent {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    public int status;
    public int code;
    /** Set once the update flow was started for this info. */
    public boolean inProgress;
    private final PendingIntent updateIntent;

    public UpdateEvent(int status, int code) {
        this(status, code, null);
    }

    public UpdateEvent(int status, int code, PendingIntent updateIntent) {
        this.status = status;
        this.code = code;
        this.updateIntent = updateIntent;
    }

    /** The store's intent that starts the update flow, or null when no update is available. */
    public PendingIntent getIntent(UpdateOptions options) {
        return status == UPDATE_AVAILABLE ? updateIntent : null;
    }
}
