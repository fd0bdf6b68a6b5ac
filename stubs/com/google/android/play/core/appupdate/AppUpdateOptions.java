// Stand-in for com.google.android.play.core.appupdate.AppUpdateOptions (Play In-App Updates).
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    /** 1 = immediate update. */
    public final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    /** The default options: an immediate update. */
    public static AppUpdateOptions create() {
        return new AppUpdateOptions(1);
    }
}
