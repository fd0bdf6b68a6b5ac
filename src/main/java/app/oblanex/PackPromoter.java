/*
 * Moves a pack's directory from one app version's storage to another's, then brings the rest of
 * the system up to date. The steps run in order: check that the source exists, create the target,
 * rename, queue cleanup of older versions on the executor, record the new location in the state
 * tracker, register the name, and notify the listener. Both failure paths throw PackException
 * carrying the task's sessionId before any of the later steps run.
 */
package app.oblanex;

import app.inject.Dependency;
import app.inject.DependencyHolder;

import java.io.File;
import java.util.concurrent.Executor;

public final class PackPromoter {
    public final PackStorage packStorage;
    public final Dependency listenerProvider;
    public final PackStateTracker stateTracker;
    public final Dependency executorProvider;
    public final PackRegistry registry;

    public PackPromoter(PackStorage packStorage,
                        Dependency listenerProvider,
                        PackStateTracker stateTracker,
                        Dependency executorProvider,
                        PackRegistry registry) {
        this.packStorage = packStorage;
        this.listenerProvider = listenerProvider;
        this.stateTracker = stateTracker;
        this.executorProvider = executorProvider;
        this.registry = registry;
    }

    public final void promotePack(PromoteTask promoteTask) {
        File fromPackDir = packStorage.packDirectory(
                promoteTask.fromAppVersion, promoteTask.packVersion, (String) promoteTask.packName);

        // A missing source fails with promoteTask.sessionId attached, so the extractor loop can report
        // that session.
        if (!fromPackDir.exists()) {
            throw new PackException(String.format(
                    "Cannot find pack files to promote for pack %s at %s", promoteTask.packName, fromPackDir.getAbsolutePath())
                    , promoteTask.sessionId);
        }

        File toPackDir = packStorage.packDirectory(
                promoteTask.toAppVersion, promoteTask.packVersion, (String) promoteTask.packName);
        // Creates the target directory and its parents before the rename.
        toPackDir.mkdirs();

        // renameTo reports failure by returning false rather than throwing, so the result is
        // turned into a PackException here.
        if (!fromPackDir.renameTo(toPackDir)) {
            throw new PackException(String.format(
                    "Cannot promote pack %s from %s to %s", promoteTask.packName,
                    fromPackDir.getAbsolutePath(), toPackDir.getAbsolutePath()), promoteTask.sessionId);
        }

        ((Executor) ((DependencyHolder) executorProvider).get()).execute(new TaskRunnable(this, 4, promoteTask));

        // The cleanup queued just above (TaskRunnable kind 4) runs on the executor and may overlap
        // with these later steps. It cleans versions for toAppVersion.
        PackLocationCall stateUpdate = new PackLocationCall();
        stateUpdate.tracker = stateTracker;
        stateUpdate.packName = (String) promoteTask.packName;
        stateUpdate.appVersion = promoteTask.toAppVersion;
        stateUpdate.packVersion = promoteTask.packVersion;
        // The location change is applied through callLocked, so it goes through the tracker's
        // locked call path.
        stateTracker.callLocked(stateUpdate);

        // Registering resets the pack's registry value to 0.0.
        registry.register((String) promoteTask.packName);

        ((AssetModuleService) ((DependencyHolder) listenerProvider).get()).notifyPromoted((String) promoteTask.packName, promoteTask.sessionId);
    }
}
