/*
 * Copies a collection into an array while coping with an iterator that yields more or fewer
 * elements than the reported size. Both methods start from that size. They grow the array by about
 * half when elements keep coming, and trim or terminate it when the elements run out early.
 */
package app.collections

/**
 * Copies the elements of a collection into an array.
 */
internal object CollectionArrays {
    /**
     * Shared result for empty input; it has no slots, so callers cannot alter it.
     */
    private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        }
        val iter = collection.iterator()
        if (!iter.hasNext()) {
            return EMPTY_ARRAY
        }
        var result = arrayOfNulls<Any>(size)
        var j = 0
        while (true) {
            result[j++] = iter.next()
            if (j >= result.size) {
                if (!iter.hasNext()) {
                    break
                }
                // Grows by about half, e.g. j = 4 gives 13 ushr 1 = 6. If that gives no increase,
                // the cap Int.MAX_VALUE - 2 is used unless j has already reached it.
                val newCapacity = (j * 3 + 1).ushr(1)
                val len = if (newCapacity > j) {
                    newCapacity
                } else {
                    if (j >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    Int.MAX_VALUE - 2
                }
                result = result.copyOf(len)
            } else if (!iter.hasNext()) {
                result = result.copyOf(j)
                break
            }
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> toTypedArray(collection: Collection<*>, array: Array<T?>): Array<T?> {
        val size = collection.size
        if (size == 0) {
            // Nulling the first slot tells the caller that no elements were written.
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        val iter = collection.iterator()
        if (!iter.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        // Reflection keeps the argument's runtime element type when a larger array is needed.
        var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
        var j = 0
        while (true) {
            result[j++] = iter.next() as T?
            if (j >= result.size) {
                if (!iter.hasNext()) {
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
                result = result.copyOf(len)
            } else if (!iter.hasNext()) {
                // When the caller's array was only partly filled, a null after the last element
                // marks where the data ends.
                if (result === array) {
                    array[j] = null
                    return array
                }
                return result.copyOf(j)
            }
        }
        return result
    }
}
