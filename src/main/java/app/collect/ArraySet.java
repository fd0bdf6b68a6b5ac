/*
 * Set of arbitrary objects, null included, stored in two parallel arrays: hashes sorted ascending
 * and values at the same indexes, with size counting the used slots. Lookups binary-search the
 * hashes and then scan the run of equal hashes, and add, remove and contains all start from that
 * index. Arrays of length 4 and 8 are recycled through two static pools shared by all instances
 * and guarded by the class lock: freeArrays pushes a pair and allocArrays pops one.
 */
package app.collect;

import androidx.collection.MapCollections;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection, Set {

    public static final int[] EMPTY_HASHES = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public CollectionAccessor elementAccessor;
    /**
     * Pool of freed length-4 value arrays, linked through slot 0 of each, with slot 1 holding the
     * matching hash array; freeArrays caps the count at 10.
     */
    public static Object[] cache4;
    public static int cache4Size;
    public static Object[] cache8;
    public static int cache8Size;
    /**
     * Kept sorted ascending for binary search; hashes[i] belongs to values[i], and null is stored
     * with hash 0.
     */
    public int[] hashes;

    public int size;

    public Object[] values;

    public ArraySet(int capacity) {
        if (capacity == 0) {
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_OBJECTS;
        } else {
            allocArrays(capacity);
        }
        this.size = 0;
    }

    /**
     * Pushes the pair onto the pool for its length when that length is 4 or 8 and the pool holds
     * fewer than 10 pairs; other pairs are not kept.
     */
    public static void freeArrays(int[] hashes, Object[] array, int size) {
        if (hashes.length == 8) {

            synchronized (ArraySet.class) {
                if (cache8Size < 10) {
                    // The value array becomes the pool node, so slots 0 and 1 hold the link and
                    // the hash array, and only slots 2 to size - 1 are cleared.
                    array[0] = cache8;
                    array[1] = hashes;
                    for (int i = (size - 1); i >= 2; i--) {
                        array[i] = null;
                    }
                    cache8 = array;
                    cache8Size++;
                }
            }

        } else if (hashes.length == 4) {

            synchronized (ArraySet.class) {
                if (cache4Size < 10) {
                    array[0] = cache4;
                    array[1] = hashes;
                    for (int i = (size - 1); i >= 2; i--) {
                        array[i] = null;
                    }
                    cache4 = array;
                    cache4Size++;
                }
            }

        }
    }

    @Override
    public final boolean add(Object value) {
        int hash;
        int index;
        if (value == null) {
            hash = 0;
            index = indexOfNull();
        } else {
            hash = value.hashCode();
            index = indexOfHashed(hash, value);
        }
        if (index >= 0) {
            return false;
        }
        // A miss comes back as the complement of the insertion point, and ~ turns it into the slot
        // that keeps the hashes sorted; a hit has already returned false above.
        index = ~index;

        int n = this.size;
        int[] oldHashes = this.hashes;
        if (n >= oldHashes.length) {
            // Growth steps: an empty set goes to 4, then 4 goes to 8, and from 8 up capacity grows
            // by half, e.g. 8 to 12 and 12 to 18.
            int size = n >= 8 ? (n >> 1) + n : (n >= 4 ? 8 : 4);
            {

                Object[] oldValues = this.values;
                allocArrays(size);

                // The old contents are copied out before freeArrays runs, because pooling
                // overwrites slots of the old value array.
                if (this.hashes.length > 0) {
                    System.arraycopy(oldHashes, 0, this.hashes, 0, oldHashes.length);
                    System.arraycopy(oldValues, 0, this.values, 0, oldValues.length);
                }

                freeArrays(oldHashes, oldValues, this.size);
            }
        }
        // Inserting before the end shifts the tail right one slot in both arrays, e.g. inserting
        // at 1 into 3 entries moves entries 1 and 2 to slots 2 and 3.
        if (index < this.size) {
            int[] currentHashes = this.hashes;
            System.arraycopy(currentHashes, index, currentHashes, index + 1, this.size - index);
            Object[] currentValues = this.values;
            System.arraycopy(currentValues, index, currentValues, index + 1, this.size - index);
        }
        this.hashes[index] = hash;
        this.values[index] = value;
        this.size++;
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Grows once to the current size plus the incoming count, so each later add finds room
        // even when every element is new.
        int size = this.size + collection.size();
        int[] oldHashes = this.hashes;
        boolean changed = false;
        if (oldHashes.length < size) {
            Object[] oldValues = this.values;
            {

                allocArrays(size);
                int currentSize = this.size;
                if (currentSize > 0) {
                    System.arraycopy(oldHashes, 0, this.hashes, 0, currentSize);
                    System.arraycopy(oldValues, 0, this.values, 0, this.size);
                }

                freeArrays(oldHashes, oldValues, this.size);
            }
        }

        for (Object obj : collection) {
            // Each element still goes through add, which drops duplicates; the result is true if
            // any add changed the set.
            changed |= add(obj);
        }
        return changed;
    }

    @Override
    public final void clear() {
        int currentSize = this.size;
        if (currentSize != 0) {
            freeArrays(this.hashes, this.values, currentSize);
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_OBJECTS;
            this.size = 0;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any Set of equal size that contains each element here is equal; a contains call that
        // throws NullPointerException or ClassCastException counts as unequal.
        if (object instanceof Set) {
            Set set = (Set) object;
            if (this.size != set.size()) {
                return false;
            }
            int index = 0;
            while (index < this.size) {
                try {
                    if (!set.contains(this.values[index])) {
                        return false;
                    }
                    index++;
                } catch (NullPointerException | ClassCastException unused) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // Reuses a cached array pair for sizes 4 and 8 when one is available.
    public final void allocArrays(final int size) {
        // Breaking out of allocated skips the fresh allocation once a pooled pair is taken;
        // allocateFresh is exited for other sizes or for an empty pool.
        allocated:
        {
            allocateFresh:
            {
                if (size == 8) {
                    synchronized (ArraySet.class) {
                        if (ArraySet.cache8 != null) {
                            final Object[] pooled;
                            // Pops the head: the pooled array becomes values, slot 0 gives the
                            // next head and slot 1 gives the hash array, and both slots are nulled
                            // before use.
                            this.values = pooled = ArraySet.cache8;
                            ArraySet.cache8 = (Object[]) pooled[0];
                            this.hashes = (int[]) pooled[1];
                            pooled[0] = (pooled[1] = null);
                            ArraySet.cache8Size--;
                            break allocated;
                        }
                    }
                }
                if (size != 4) {
                    break allocateFresh;
                }
                synchronized (ArraySet.class) {
                    if (ArraySet.cache4 != null) {
                        final Object[] pooled;
                        this.values = pooled = ArraySet.cache4;
                        ArraySet.cache4 = (Object[]) pooled[0];
                        this.hashes = (int[]) pooled[1];
                        pooled[0] = (pooled[1] = null);
                        ArraySet.cache4Size--;
                        break allocated;
                    }
                }
            }
            this.hashes = new int[size];
            this.values = new Object[size];
        }
    }

    @Override
    public final int hashCode() {
        // Sums the stored hashes with wrapping int overflow, with null counting as 0, which gives
        // the sum of element hash codes that Set.hashCode requires.
        int[] currentHashes = this.hashes;
        int currentSize = this.size;
        int result = 0;
        for (int index = 0; index < currentSize; index++) {
            result += currentHashes[index];
        }
        return result;
    }

    /**
     * Finds a non-null value among the entries with the given hash. The search lands somewhere in
     * a run of equal hashes, so the run is scanned forward and then backward with equals. A miss
     * inside a run returns the complement of the slot just past it, so add places the new element
     * after that run.
     */
    public final int indexOfHashed(final int hash, final Object value) {
        final int size = this.size;
        if (size == 0) {
            return -1;
        }
        final int found = ArrayHelpers.binarySearch(size, hash, this.hashes);
        if (found < 0) {
            return found;
        }
        if (value.equals(this.values[found])) {
            return found;
        }
        int i;
        for (i = found + 1; i < size && this.hashes[i] == hash; ++i) {
            if (value.equals(this.values[i])) {
                return i;
            }
        }
        for (int j = found - 1; j >= 0 && this.hashes[j] == hash; --j) {
            if (value.equals(this.values[j])) {
                return j;
            }
        }
        // For example, with hashes [3, 5, 5, 9] and an unequal object with hash 5, the forward
        // scan stops at i = 3, giving ~3 = -4.
        return ~i;
    }

    public final int indexOf(Object obj) {
        return obj == null ? indexOfNull() : indexOfHashed(obj.hashCode(), obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final Iterator iterator() {
        // Iteration comes from a key-set view built on a lazily created kind-1 accessor over this
        // set; both objects are cached for later calls.
        if (this.elementAccessor == null) {
            this.elementAccessor = new CollectionAccessor(1, this);
        }
        MapCollections views = this.elementAccessor;
        if (views.keySetView == null) {
            views.keySetView = new SetView(views, 1);
        }
        return ((SetView) views.keySetView).iterator();
    }

    public final int indexOfNull() {
        final int size = this.size;
        if (size == 0) {
            return -1;
        }
        final int found = ArrayHelpers.binarySearch(size, 0, this.hashes);
        if (found < 0) {
            return found;
        }
        if (this.values[found] == null) {
            return found;
        }
        int i;
        for (i = found + 1; i < size && this.hashes[i] == 0; ++i) {
            if (this.values[i] == null) {
                return i;
            }
        }
        for (int j = found - 1; j >= 0 && this.hashes[j] == 0; --j) {
            if (this.values[j] == null) {
                return j;
            }
        }
        return ~i;
    }

    /**
     * Removes the element at i, which must be in 0 to size - 1; removing the last element pools
     * the arrays and switches to the shared empty ones.
     */
    public final void removeAt(int i) {
        Object removed = this.values[i];
        int currentSize = this.size;
        if (currentSize <= 1) {
            freeArrays(this.hashes, this.values, currentSize);
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_OBJECTS;
            this.size = 0;
            return;
        }
        int[] oldHashes = this.hashes;
        int newCapacity = 8;
        // The arrays stay when they are at most 8 long or at least a third full, e.g. length 24
        // holding 9 keeps them (9 >= 8), but holding 7 it shrinks.
        if (oldHashes.length <= 8 || currentSize >= oldHashes.length / 3) {
            int lastIndex = this.size - 1;
            this.size = lastIndex;
            if (i < lastIndex) {
                // Shifts the tail left over slot i, then nulls the freed last slot so it holds no
                // stale reference.
                System.arraycopy(oldHashes, i + 1, oldHashes, i, lastIndex - i);
                Object[] currentValues = this.values;
                System.arraycopy(currentValues, i + 1, currentValues, i, this.size - i);
            }
            this.values[this.size] = null;

            return;
        }

        // The new capacity is 1.5 times the current size when that size is above 8, else 8, e.g.
        // length 30 holding 9 moves to 13 and holding 7 moves to 8.
        if (currentSize > 8) {
            newCapacity = (currentSize >> 1) + currentSize;
        }
        Object[] oldValues = this.values;
        allocArrays(newCapacity);
        this.size--;
        if (i > 0) {
            System.arraycopy(oldHashes, 0, this.hashes, 0, i);
            System.arraycopy(oldValues, 0, this.values, 0, i);
        }
        if (i < this.size) {
            System.arraycopy(oldHashes, i + 1, this.hashes, i, this.size - i);
            System.arraycopy(oldValues, i + 1, this.values, i, this.size - i);
        }

    }

    @Override
    public final boolean remove(Object obj) {
        int index = indexOf(obj);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean changed = false;
        for (Object obj : collection) {
            changed |= remove(obj);
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean changed = false;
        // Walks from the end so that removeAt's left shift never moves an unchecked element into
        // an index already visited.
        for (int index = this.size - 1; index >= 0; index--) {
            if (!collection.contains(this.values[index])) {
                removeAt(index);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] toArray() {
        int currentSize = this.size;
        Object[] copy = new Object[currentSize];
        System.arraycopy(this.values, 0, copy, 0, currentSize);
        return copy;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 14);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object value = this.values[i];
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        if (array.length < this.size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), this.size);
        }
        System.arraycopy(this.values, 0, array, 0, this.size);
        int length = array.length;
        int i = this.size;
        if (length > i) {
            array[i] = null;
        }
        return array;
    }
}
