// Stand-in for androidx.collection's SimpleArrayMap storage, the base class of app.collect.ArrayMap.
package app.collect;

import java.util.Map;
import java.util.Objects;

/**
 * Map storage: keyHashes sorted ascending, array holds each entry's key at 2i and value at 2i+1.
 */
public class BaseArrayMap {

    public int[] keyHashes;
    public Object[] array;
    public int count;

    public BaseArrayMap() {
        this(0);
    }

    public BaseArrayMap(int capacity) {
        if (capacity == 0) {
            this.keyHashes = ArrayHelpers.EMPTY_INT_ARRAY;
            this.array = ArrayHelpers.EMPTY_OBJECT_ARRAY;
        } else {
            allocStorage(capacity);
        }
    }

    public BaseArrayMap(BaseArrayMap source) {
        this(0);
        if (source != null && source.count > 0) {
            allocStorage(source.count);
            System.arraycopy(source.keyHashes, 0, this.keyHashes, 0, source.count);
            System.arraycopy(source.array, 0, this.array, 0, source.count << 1);
            this.count = source.count;
        }
    }

    public final void allocStorage(int n) {
        this.keyHashes = new int[n];
        this.array = new Object[n << 1];
    }

    public final void ensureCapacity(int min) {
        if (this.keyHashes.length < min) {
            int[] hashes = this.keyHashes;
            Object[] old = this.array;
            allocStorage(min);
            System.arraycopy(hashes, 0, this.keyHashes, 0, this.count);
            System.arraycopy(old, 0, this.array, 0, this.count << 1);
        }
    }

    /** Index of key (null matched by identity), or the complement of where it belongs. */
    public final int keyIndex(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        int n = this.count;
        int found = ArrayHelpers.binarySearch(n, hash, this.keyHashes);
        if (found < 0 || Objects.equals(key, this.array[found << 1])) {
            return found;
        }
        int i;
        for (i = found + 1; i < n && this.keyHashes[i] == hash; i++) {
            if (Objects.equals(key, this.array[i << 1])) {
                return i;
            }
        }
        for (int j = found - 1; j >= 0 && this.keyHashes[j] == hash; j--) {
            if (Objects.equals(key, this.array[j << 1])) {
                return j;
            }
        }
        return ~i;
    }

    public final int valueIndex(Object value) {
        for (int i = 0; i < this.count; i++) {
            if (Objects.equals(value, this.array[(i << 1) + 1])) {
                return i;
            }
        }
        return -1;
    }

    public Object get(Object key) {
        int i = keyIndex(key);
        return i >= 0 ? this.array[(i << 1) + 1] : null;
    }

    /**
     * No size check runs during put, growth, removal or clear, so this stub never throws
     * ConcurrentModificationException, unlike SimpleArrayMap, which throws it when the size
     * changes under these calls.
     */
    public Object put(Object key, Object value) {
        int i = keyIndex(key);
        if (i >= 0) {
            Object previous = this.array[(i << 1) + 1];
            this.array[(i << 1) + 1] = value;
            return previous;
        }
        i = ~i;
        int n = this.count;
        if (n >= this.keyHashes.length) {
            ensureCapacity(n >= 8 ? n + (n >> 1) : (n >= 4 ? 8 : 4));
        }
        if (i < n) {
            System.arraycopy(this.keyHashes, i, this.keyHashes, i + 1, n - i);
            System.arraycopy(this.array, i << 1, this.array, (i + 1) << 1, (n - i) << 1);
        }
        this.keyHashes[i] = key == null ? 0 : key.hashCode();
        this.array[i << 1] = key;
        this.array[(i << 1) + 1] = value;
        this.count = n + 1;
        return null;
    }

    public Object remove(Object key) {
        int i = keyIndex(key);
        return i >= 0 ? removeEntryAt(i) : null;
    }

    /** Removes entry index and returns its value; shrinks the arrays when they are under a third full. */
    public final Object removeEntryAt(int index) {
        Object previous = this.array[(index << 1) + 1];
        int n = this.count;
        if (n <= 1) {
            clear();
            return previous;
        }
        int last = n - 1;
        if (this.keyHashes.length > 8 && n < this.keyHashes.length / 3) {
            int[] hashes = this.keyHashes;
            Object[] old = this.array;
            allocStorage(n > 8 ? n + (n >> 1) : 8);
            System.arraycopy(hashes, 0, this.keyHashes, 0, index);
            System.arraycopy(old, 0, this.array, 0, index << 1);
            System.arraycopy(hashes, index + 1, this.keyHashes, index, last - index);
            System.arraycopy(old, (index + 1) << 1, this.array, index << 1, (last - index) << 1);
        } else {
            System.arraycopy(this.keyHashes, index + 1, this.keyHashes, index, last - index);
            System.arraycopy(this.array, (index + 1) << 1, this.array, index << 1, (last - index) << 1);
            this.array[last << 1] = null;
            this.array[(last << 1) + 1] = null;
        }
        this.count = last;
        return previous;
    }

    public boolean containsKey(Object key) {
        return keyIndex(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return valueIndex(value) >= 0;
    }

    public void clear() {
        this.keyHashes = ArrayHelpers.EMPTY_INT_ARRAY;
        this.array = ArrayHelpers.EMPTY_OBJECT_ARRAY;
        this.count = 0;
    }

    public int size() {
        return this.count;
    }

    public boolean isEmpty() {
        return this.count <= 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only a java.util.Map is compared, so a BaseArrayMap that is not a Map equals this one
        // only when it is the same object, unlike SimpleArrayMap, which also compares entry by
        // entry against another SimpleArrayMap; a NullPointerException or ClassCastException from
        // map.get also propagates here, where SimpleArrayMap catches it and returns false.
        if (!(object instanceof Map) || ((Map) object).size() != this.count) {
            return false;
        }
        Map map = (Map) object;
        for (int i = 0; i < this.count; i++) {
            Object key = this.array[i << 1];
            Object value = this.array[(i << 1) + 1];
            if (!Objects.equals(value, map.get(key)) || (value == null && !map.containsKey(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < this.count; i++) {
            result += this.keyHashes[i] ^ Objects.hashCode(this.array[(i << 1) + 1]);
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object key = this.array[i << 1];
            Object value = this.array[(i << 1) + 1];
            sb.append(key == this ? "(this Map)" : key).append('=').append(value == this ? "(this Map)" : value);
        }
        return sb.append('}').toString();
    }
}
