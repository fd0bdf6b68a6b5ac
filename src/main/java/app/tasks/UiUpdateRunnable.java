package app.tasks;

/**
 * Posted to the UI thread once the super search has been handed off. The results screen is
 * updated by SearchResultsUpdater when the search ends, so nothing is left to do here.
 */
public final class UiUpdateRunnable implements Runnable {
    @Override
    public void run() {
    }
}
