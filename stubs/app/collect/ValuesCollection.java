// Stand-in for androidx.collection's MapCollections values view.
package app.collect;

import java.util.AbstractCollection;
import java.util.Iterator;

import androidx.collection.MapCollections;

/** Live view of a map's values. */
public final class ValuesCollection extends AbstractCollection {

    public final MapCollections views;

    public ValuesCollection(MapCollections views) {
        this.views = views;
    }

    @Override
    public final Iterator iterator() {
        return new SetView.ViewIterator(this.views, 1);
    }

    @Override
    public final int size() {
        return this.views.backingSize();
    }

    @Override
    public final boolean contains(Object o) {
        return this.views.indexOfValue(o) >= 0;
    }

    @Override
    public final boolean remove(Object o) {
        int i = this.views.indexOfValue(o);
        if (i < 0) {
            return false;
        }
        this.views.removeBackingAt(i);
        return true;
    }

    @Override
    public final void clear() {
        this.views.clearBacking();
    }
}
