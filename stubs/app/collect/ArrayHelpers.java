// Stand-in for androidx.collection's ContainerHelpers (empty arrays, binary search over sorted hashes).
package app.collect;

public final class ArrayHelpers {

    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    /** Index of value in the first size entries of sorted, or the complement of its insertion point. */
    public static int binarySearch(int size, int value, int[] sorted) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int v = sorted[mid];
            if (v < value) {
                lo = mid + 1;
            } else if (v > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
