/*
 * Collects every item of a sequence into an ArrayList, then picks the list to return by size. No
 * items gives Kotlin's shared empty list, one item gives an immutable singleton list, and more
 * gives the ArrayList itself, so only results of two or more items can be modified.
 */
package app.utils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public abstract class IterableUtils extends CollectionsBase {

    public static List toList(final Sequence sequence) {
        final ArrayList list = new ArrayList();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            final Object item = iterator.next();
            list.add(item);
        }
        switch (list.size()) {
            case 0: {
                return CollectionsKt.emptyList();
            }
            case 1: {
                List singleton = Collections.singletonList(list.get(0));
                Intrinsics.checkNotNullExpressionValue(singleton, "singletonList(element)");
                return singleton;
            }
            default: {
                return list;
            }
        }
    }
}
