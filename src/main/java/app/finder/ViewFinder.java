package app.finder;

/** The submitted query arrives trimmed; it is searched as typed. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static String prepareQuery(String query) {
        return query;
    }
}
