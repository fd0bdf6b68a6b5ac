// Stand-in for com.google.android.play.core.appupdate.AppUpdateOptions (Play In-App Updates).
package update;

public final class UpdateOptions {
    /** 1 = immediate update. */
    public final int appUpdateType;

    private UpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    /** The default options: an immediate update. */
    public static UpdateOptions create() {
        return new UpdateOptions(1);
    }
}
