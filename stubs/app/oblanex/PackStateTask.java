// Stand-in for the Play asset delivery holder of the pack storage (TaskRunnable kind 3).
package app.oblanex;

public final class PackStateTask {

    public final PackStorage packStorage;

    public PackStateTask(PackStorage packStorage) {
        this.packStorage = packStorage;
    }
}
