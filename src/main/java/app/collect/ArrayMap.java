/*
 * Map over the array storage of BaseArrayMap that adds the java.util.Map views and a bulk put. The
 * entry, key and values views are built lazily on one kind-0 CollectionAccessor kept in
 * cachedAccessor. Each view is then cached on that accessor, so later calls return the same
 * object.
 */
package app.collect;

import androidx.collection.MapCollections;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends BaseArrayMap implements Map {

    public CollectionAccessor cachedAccessor;

    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(0);
        // A zero capacity shares the empty arrays instead of allocating, and count is reset to 0
        // either way.
        if (capacity == 0) {
            keyHashes = ArrayHelpers.EMPTY_INT_ARRAY;
            this.array = ArrayHelpers.EMPTY_OBJECT_ARRAY;
        } else {
            allocStorage(capacity);
        }
        count = 0;
    }

    @Override
    public final Set entrySet() {
        if (this.cachedAccessor == null) {
            this.cachedAccessor = new CollectionAccessor(0, this);
        }
        MapCollections views = this.cachedAccessor;
        if (views.entrySetView == null) {
            views.entrySetView = new SetView(views, 0);
        }
        return (SetView) views.entrySetView;
    }

    @Override
    public final Set keySet() {
        if (this.cachedAccessor == null) {
            this.cachedAccessor = new CollectionAccessor(0, this);
        }
        MapCollections views = this.cachedAccessor;
        if (views.keySetView == null) {
            views.keySetView = new SetView(views, 1);
        }
        return (SetView) views.keySetView;
    }

    @Override
    public final void putAll(Map map) {
        int currentCount = this.count;
        // Capacity is requested once for the case where no incoming key exists yet, e.g. 3 entries
        // plus a 5-entry map ask for 8, before each entry goes through put.
        ensureCapacity(map.size() + currentCount);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        if (this.cachedAccessor == null) {
            this.cachedAccessor = new CollectionAccessor(0, this);
        }
        MapCollections views = this.cachedAccessor;
        if (views.valuesView == null) {
            views.valuesView = new ValuesCollection(views);
        }
        return (ValuesCollection) views.valuesView;
    }

    public ArrayMap(BaseArrayMap source) {
        super(source);
    }
}
