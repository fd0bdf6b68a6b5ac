/*
 * Checks ArrayMap and ArraySet against the java.util Map and Set contracts: equality and hash
 * codes compared with HashMap and HashSet, views that write through, and removal through
 * iterators. It also covers FilteredIterable read through IterableUtils.toList over Kotlin
 * sequences, and the array conversions of CollectionArrays. Each test builds its own instances, so
 * the tests share no state and can run in any order.
 */
package libparts;

import static org.junit.Assert.*;

import app.collect.ArrayMap;
import app.collect.ArraySet;
import app.utils.FilteredIterable;
import app.utils.IterableUtils;
import java.util.*;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import org.junit.Test;

/** app.collect, app.utils and app.collections through their public calls (plain JUnit). */
public class CollectTest {

    @Test
    public void arrayMapFillReadAndShrink() {
        // put returns the previous mapping, so each of the 40 fresh keys must yield null; the
        // later shrink check starts from arrays grown to hold them.
        ArrayMap m = new ArrayMap();
        for (int i = 0; i < 40; i++) {
            assertNull(m.put("k" + i, i));
        }
        // Replacing k3 returns its old value 3 and adds no entry, so 40 string keys plus the null
        // key give the 41 checked below.
        assertEquals(3, m.put("k3", 33));
        m.put(null, "n");
        assertEquals(41, m.size());
        assertEquals(33, m.get("k3"));
        assertEquals("n", m.get(null));
        assertTrue(m.containsKey("k39") && m.containsValue(39) && !m.containsKey("x"));
        // Equality is checked both ways and the hash codes must agree, so ArrayMap has to follow
        // the Map contract: equal entry sets, with the hash being the sum of the entry hashes.
        Map<Object, Object> copy = new HashMap<>(m);
        assertEquals(copy, m);
        assertEquals(m, copy);
        assertEquals(copy.hashCode(), m.hashCode());

        // the views write through
        assertTrue(m.keySet().remove("k0"));
        // setValue on an entry reached by iteration must change the map itself, which the next get
        // confirms.
        for (Object o : m.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if ("k1".equals(e.getKey())) e.setValue(100);
        }
        assertEquals(100, m.get("k1"));
        assertTrue(m.values().contains(100));
        // values().remove drops the one mapping whose value is 100, taking key k1 with it.
        assertTrue(m.values().remove(100));
        assertFalse(m.containsKey("k1"));
        assertTrue(m.entrySet().contains(new AbstractMap.SimpleEntry<>("k2", 2)));

        // removal shrinks the arrays once they are under a third full
        int capacity = m.keyHashes.length;
        // After k0 and k1 are gone, 39 entries remain (k2 to k39 plus null); removing every
        // non-null key except k5 leaves 2, well under a third of the grown capacity.
        for (Iterator it = m.keySet().iterator(); it.hasNext(); ) {
            Object k = it.next();
            if (k != null && !"k5".equals(k)) it.remove();
        }
        assertEquals(2, m.size());
        assertTrue(m.keyHashes.length < capacity);
        // k5 must still be found after the arrays are compacted.
        assertEquals(5, m.get("k5"));
        assertEquals("n", m.remove(null));
        assertEquals("{k5=5}", m.toString());

        // The copy is independent: putAll on it leaves m at size 1.
        ArrayMap other = new ArrayMap(m);
        other.putAll(Collections.singletonMap("z", 1));
        assertEquals(2, other.size());
        assertEquals(1, m.size());
        m.clear();
        assertTrue(m.isEmpty() && m.entrySet().isEmpty());
    }

    @Test
    public void arraySetIsASet() {
        ArraySet s = new ArraySet(0);
        assertTrue(s.add("x"));
        assertTrue(s.add("y"));
        // A duplicate add returns false and leaves the size at 2.
        assertFalse(s.add("x"));
        assertEquals(2, s.size());
        assertTrue(s.remove("x"));
        assertEquals("{y}", s.toString());
        assertEquals(Collections.singleton("y"), s);
        assertEquals(Collections.singleton("y").hashCode(), s.hashCode());
        s.addAll(Arrays.asList("a", "b", "c", null));
        Set<Object> seen = new HashSet<>();
        // Removing "a" in the middle of iteration must not skip or repeat elements, so seen
        // collects all five, null included.
        for (Iterator it = s.iterator(); it.hasNext(); ) {
            Object o = it.next();
            seen.add(o);
            if ("a".equals(o)) it.remove();
        }
        assertEquals(new HashSet<>(Arrays.asList("y", "a", "b", "c", null)), seen);
        assertFalse(s.contains("a"));
        assertTrue(s.contains(null));
        // retainAll reports a change because y and null are dropped; the array is sorted first
        // since the test does not rely on ArraySet's element order.
        assertTrue(s.retainAll(Arrays.asList("b", "c")));
        assertArrayEquals(new Object[] {"b", "c"}, sorted(s.toArray()));
    }

    /**
     * Sorts in place and returns the same array; the elements must be mutually comparable, so it
     * is only used once null is gone.
     */
    private static Object[] sorted(Object[] a) {
        Arrays.sort(a);
        return a;
    }

    @Test
    public void sequencesFilterAndToList() {
        FilteredIterable even = new FilteredIterable(SequencesKt.sequenceOf(1, 2, 3, 4), x -> (Integer) x % 2 == 0);
        assertEquals(Arrays.asList(2, 4), IterableUtils.toList(even));
        assertEquals(Arrays.asList(2, 4), IterableUtils.toList(even)); // each iterator() starts again
        // With no match the result is the shared Kotlin empty list itself, not a new list.
        assertSame(CollectionsKt.emptyList(), IterableUtils.toList(new FilteredIterable(SequencesKt.sequenceOf(1, 3), x -> false)));
        List one = IterableUtils.toList(new FilteredIterable(SequencesKt.sequenceOf(1, 2), x -> (Integer) x > 1));
        assertEquals(Collections.singletonList(2), one);
        try {
            one.add(3);
            fail("a single result is immutable");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void collectionArrays() {
        // CollectionArrays is a Kotlin object, reached from Java through INSTANCE.
        app.collections.CollectionArrays arrays = app.collections.CollectionArrays.INSTANCE;
        assertArrayEquals(new Object[] {1, 2, 3}, arrays.toArray(Arrays.asList(1, 2, 3)));
        // Two different empty collections yield the same shared empty array.
        assertSame(arrays.toArray(Collections.emptyList()), arrays.toArray(new ArrayList<>()));
        // The target is longer than the list, so, as in Collection.toArray(T[]), slot 0 takes "a",
        // slot 1 becomes null and slot 2 keeps "old".
        String[] target = new String[3];
        Arrays.fill(target, "old");
        assertSame(target, arrays.toTypedArray(Collections.singletonList("a"), target));
        assertArrayEquals(new String[] {"a", null, "old"}, target);
        // A target that is too small is replaced by a new array that keeps the String[] component
        // type.
        Object[] grown = arrays.toTypedArray(Arrays.asList("a", "b"), new String[0]);
        assertArrayEquals(new String[] {"a", "b"}, grown);
        assertEquals(String[].class, grown.getClass());
    }
}
