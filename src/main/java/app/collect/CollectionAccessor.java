/*
 * Lets the shared MapCollections view code read and change either container by index. For a map,
 * the backing array interleaves entries with the key at 2·index and the value at 2·index + 1, so
 * valueAt's offset picks 0 for a key or 1 for a value. For a set, the offset is ignored and the
 * element at index is returned. getMap and setValueAt work only for maps and throw
 * UnsupportedOperationException for a set.
 */
package app.collect;

import androidx.collection.MapCollections;

/**
 * Adapts an ArrayMap (kind 0) or an ArraySet (any other kind) to MapCollections. Every method
 * branches on kind, and target must match it.
 */
public final class CollectionAccessor extends MapCollections {

    public final int kind;

    public final Object target;

    public CollectionAccessor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void clearBacking() {
        switch (this.kind) {
            case 0:
                ((ArrayMap) this.target).clear();
                break;
            default:
                ((ArraySet) this.target).clear();
                break;
        }
    }

    @Override
    public final Object valueAt(int index, int offset) {
        switch (this.kind) {
            case 0:
                // For example, index 3 with offset 1 reads array[7], the value of the fourth
                // entry.
                return ((ArrayMap) this.target).array[(index << 1) + offset];
            default:
                return ((ArraySet) this.target).values[index];
        }
    }

    @Override
    public final ArrayMap getMap() {
        switch (this.kind) {
            case 0:
                return (ArrayMap) this.target;
        }

        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final int backingSize() {
        switch (this.kind) {
            case 0:
                return ((ArrayMap) this.target).count;
            default:
                return ((ArraySet) this.target).size;
        }
    }

    @Override
    public final int indexOfKey(Object key) {
        switch (this.kind) {
            case 0:
                return ((ArrayMap) this.target).keyIndex(key);
            default:

                // A set stores only elements, so key lookup and value lookup both return the
                // element's index through indexOf.
                return ((ArraySet) this.target).indexOf(key);
        }
    }

    @Override
    public final int indexOfValue(Object value) {
        switch (this.kind) {
            case 0:
                return ((ArrayMap) this.target).valueIndex(value);
            default:
                return ((ArraySet) this.target).indexOf(value);
        }
    }

    @Override
    public final void putBacking(Object key, Object value) {
        switch (this.kind) {
            case 0:
                ((ArrayMap) this.target).put(key, value);
                break;
            // A set ignores value and adds only the key.
            default:
                ((ArraySet) this.target).add(key);
                break;
        }
    }

    @Override
    public final void removeBackingAt(int index) {
        switch (this.kind) {
            case 0:
                ((ArrayMap) this.target).removeEntryAt(index);
                break;
            default:
                ((ArraySet) this.target).removeAt(index);
                break;
        }
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        switch (this.kind) {
            case 0:
                BaseArrayMap map = (ArrayMap) this.target;
                // For example, index 2 writes array[5], which replaces the third entry's value
                // while its key stays; the old value is returned.
                int valueIndex = (index << 1) + 1;
                Object[] array = map.array;
                Object previous = array[valueIndex];
                array[valueIndex] = value;
                return previous;
        }

        throw new UnsupportedOperationException("not a map");
    }
}
