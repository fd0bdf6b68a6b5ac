package app.utils;

import com.google.android.gms.internal.play_billing.l1_2;

import functions.SuspendFunction1;
import sources.ElementPredicate;
import sources.SourceSequence;

import java.util.Iterator;

/**
 * Holds a source and a predicate. Nothing is evaluated here, and each iterator() call builds a new
 * l1_2 over this object.
 */
public final class FilteredIterable implements Sequence {

    public final Sequence source;

    public final SuspendFunction1 predicate;

    public FilteredIterable(final SourceSequence source, final ElementPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new l1_2(this);
    }
}
