// Stand-in for androidx.collection's MapCollections key/entry set view.
package app.collect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import androidx.collection.MapCollections;

/** Live view of a map's entries (mode 0) or keys (mode 1). */
public final class SetView extends AbstractSet {

    public final MapCollections views;
    public final int mode;

    public SetView(MapCollections views, int mode) {
        this.views = views;
        this.mode = mode;
    }

    @Override
    public final Iterator iterator() {
        return new ViewIterator(this.views, this.mode == 0 ? -1 : 0);
    }

    @Override
    public final int size() {
        return this.views.backingSize();
    }

    @Override
    public final void clear() {
        this.views.clearBacking();
    }

    @Override
    public final boolean contains(Object o) {
        if (this.mode != 0) {
            return this.views.indexOfKey(o) >= 0;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) o;
        int i = this.views.indexOfKey(e.getKey());
        return i >= 0 && Objects.equals(this.views.valueAt(i, 1), e.getValue());
    }

    @Override
    public final boolean remove(Object o) {
        if (this.mode == 0) {
            // AbstractSet's iterator walk removes a matching entry here, unlike
            // androidx.collection's entry set, whose remove throws UnsupportedOperationException.
            return super.remove(o);
        }
        int i = this.views.indexOfKey(o);
        if (i < 0) {
            return false;
        }
        this.views.removeBackingAt(i);
        return true;
    }

    /** Walks the backing by index; offset -1 yields live entries, else valueAt(i, offset). */
    static final class ViewIterator implements Iterator {

        final MapCollections views;
        final int offset;
        int index;
        boolean canRemove;

        ViewIterator(MapCollections views, int offset) {
            this.views = views;
            this.offset = offset;
        }

        @Override
        public boolean hasNext() {
            return this.index < this.views.backingSize();
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            int i = this.index++;
            this.canRemove = true;
            // Each call returns a new Entry bound to index i, unlike androidx.collection, whose
            // iterator is itself the entry; after a removal such an Entry reads whatever entry has
            // moved into that slot.
            return this.offset < 0 ? new Entry(this.views, i) : this.views.valueAt(i, this.offset);
        }

        @Override
        public void remove() {
            if (!this.canRemove) {
                throw new IllegalStateException();
            }
            this.views.removeBackingAt(--this.index);
            this.canRemove = false;
        }
    }

    static final class Entry implements Map.Entry {

        final MapCollections views;
        final int index;

        Entry(MapCollections views, int index) {
            this.views = views;
            this.index = index;
        }

        @Override
        public Object getKey() {
            return this.views.valueAt(this.index, 0);
        }

        @Override
        public Object getValue() {
            return this.views.valueAt(this.index, 1);
        }

        @Override
        public Object setValue(Object value) {
            return this.views.setValueAt(this.index, value);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry) o).getKey()) && Objects.equals(getValue(), ((Map.Entry) o).getValue());
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }
}
