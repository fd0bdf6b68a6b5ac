// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play In-App Updates).
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/** updateAvailability: 1 none, 2 available; installStatus: 11 downloaded. */
public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    public int updateAvailability;
    public int installStatus;
    /** Set once the update flow was started for this info. */
    public boolean inProgress;
    private final PendingIntent updateIntent;

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this(updateAvailability, installStatus, null);
    }

    public AppUpdateInfo(int updateAvailability, int installStatus, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.updateIntent = updateIntent;
    }

    /** The store's intent that starts the update flow, or null when no update is available. */
    public PendingIntent getIntent(AppUpdateOptions options) {
        return updateAvailability == UPDATE_AVAILABLE ? updateIntent : null;
    }
}
