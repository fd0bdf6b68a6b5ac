package app.utils;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Holds a source and a predicate. Nothing is evaluated here, and each iterator() call builds a new
 * filtering iterator over the source.
 */
public final class FilteredIterable implements Sequence {

    public final Sequence source;

    public final Function1 predicate;

    public FilteredIterable(final Sequence source, final Function1 predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return SequencesKt.filter(this.source, this.predicate).iterator();
    }
}
