// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play In-App Updates): answers as with no Play Store behind it.
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import tasks.TaskImpl;

/** No store: the update info says no update is available, and completing an update fails with code -9. */
public class AppUpdateManager {
    /** Error code when the Play Store's update service is not available. */
    public static final int ERROR_API_NOT_AVAILABLE = -9;

    public final Context context;
    private final Set<InstallStateUpdatedListener> listeners = new LinkedHashSet<>();

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** A task with this app's update info: availability 1 (none available), install status 0 (unknown). */
    public TaskImpl getAppUpdateInfo() {
        TaskImpl task = new TaskImpl();
        task.setResult(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE, 0));
        return task;
    }

    public TaskImpl completeUpdate() {
        Log.e("AppUpdateManager", "completeUpdate(" + context.getPackageName() + "): onError(" + ERROR_API_NOT_AVAILABLE + ")");
        TaskImpl task = new TaskImpl();
        task.setException(new InstallException(ERROR_API_NOT_AVAILABLE));
        return task;
    }

    /** Install-state listeners; with no store no install ever runs, so none is called. */
    public synchronized void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }
}
