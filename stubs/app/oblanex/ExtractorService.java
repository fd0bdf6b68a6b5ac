// Stand-in for the Play asset delivery extraction service: its state tracker and extractor; status updates go to the tracker.
package app.oblanex;

public final class ExtractorService {

    public final PackStateTracker stateTracker;
    public final Extractor extractor;

    public ExtractorService(PackStateTracker stateTracker, Extractor extractor) {
        this.stateTracker = stateTracker;
        this.extractor = extractor;
    }

    public void handle(PackStatusUpdate status) {
        this.stateTracker.callLocked(new BundleUpdateCall(this.stateTracker, status.bundle, 0));
    }
}
