// Stand-in for androidx.collection's MapCollections (backing access of the map and set views).
package androidx.collection;

import java.util.Map;

/** Backing access shared by the entry, key and value views of a map or a set. */
public abstract class MapCollections {

    public Object entrySetView;
    public Object keySetView;
    public Object valuesView;

    public abstract void clearBacking();

    /** offset 0 = key, 1 = value of entry index. */
    public abstract Object valueAt(int index, int offset);

    public abstract Map getMap();

    public abstract int backingSize();

    public abstract int indexOfKey(Object key);

    public abstract int indexOfValue(Object value);

    public abstract void putBacking(Object key, Object value);

    public abstract void removeBackingAt(int index);

    public abstract Object setValueAt(int index, Object value);
}
