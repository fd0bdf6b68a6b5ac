// Stand-in for a Google Play services internal helper (Preconditions-like): d is a null check, k has no work here.
package p4;

public final class a_2 {
    private a_2() {
    }

    public static Object d(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** MainActivity.onDestroy calls it; with no Play services behind this build it does nothing. */
    public static void k() {
    }
}
