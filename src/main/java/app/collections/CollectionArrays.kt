package app.collections

/**
 * Copies the elements of a collection into an array.
 */
internal object CollectionArrays {
    private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    fun toArray(`for`: Collection<*>): Array<Any?> {
        val size = `for`.size
        // The size is only a first guess; the iterator decides how many elements are copied.
        if (size == 0) {
            // The shared array has length zero, so handing it to every caller exposes nothing
            // writable.
            return EMPTY_ARRAY
        }
        val i = `for`.iterator()
        if (!i.hasNext()) {
            return EMPTY_ARRAY
        }
        var r = arrayOfNulls<Any>(size)
        var j = 0
        while (true) {
            r[j++] = i.next()
            if (j >= r.size) {
                if (!i.hasNext()) {
                    break
                }
                // Grows by about half, e.g. j = 10 gives (31) ushr 1 = 15; if j * 3 + 1 overflows,
                // the result falls to the else branch and the cap applies.
                val newCapacity = (j * 3 + 1).ushr(1)
                val len = if (newCapacity > j) {
                    newCapacity
                } else {
                    if (j >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    Int.MAX_VALUE - 2
                }
                r = r.copyOf(len)
            } else if (!i.hasNext()) {
                // Trims the slack when the iterator yielded fewer elements than size predicted.
                r = r.copyOf(j)
                break
            }
        }
        return r
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> toTypedArray(`for`: Collection<*>, a: Array<T?>): Array<T?> {
        val size = `for`.size
        if (size == 0) {
            // A null after the last element marks the end when the caller's array is reused.
            if (a.isNotEmpty()) a[0] = null
            return a
        }
        val i = `for`.iterator()
        if (!i.hasNext()) {
            if (a.isNotEmpty()) a[0] = null
            return a
        }
        // Reuses the caller's array when it fits, otherwise allocates one of the same component
        // type.
        var r = if (size <= a.size) a else java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<T?>
        var j = 0
        while (true) {
            r[j++] = i.next() as T?
            if (j >= r.size) {
                if (!i.hasNext()) {
                    break
                }
                val newCapacity = (j * 3 + 1).ushr(1)
                val len = if (newCapacity > j) {
                    newCapacity
                } else {
                    if (j >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    Int.MAX_VALUE - 2
                }
                r = r.copyOf(len)
            } else if (!i.hasNext()) {
                // When results fit in the caller's array, null-terminate instead of copying.
                if (r === a) {
                    a[j] = null
                    return a
                }
                return r.copyOf(j)
            }
        }
        return r
    }
}
