// Stand-in for the Play asset delivery state call that records where a promoted pack now lives.
package app.oblanex;

public final class PackLocationCall implements PackCall {

    public PackStateTracker tracker;
    public String packName;
    public int appVersion;
    public long packVersion;

    @Override
    public Object call() {
        this.tracker.packLocations.put(this.packName, new long[] {this.appVersion, this.packVersion});
        return null;
    }
}
