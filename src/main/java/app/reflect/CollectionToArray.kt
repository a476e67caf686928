package app.reflect

import java.lang.reflect.Array as JavaArray
import java.util.Arrays

@JvmField
internal val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * Returns an array with the elements of this collection, or an empty array when it yields none.
 */
@PublishedApi
internal fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    // Every empty result is this one shared zero-length array.
    if (size == 0) return EMPTY_ARRAY

    val iterator = iterator()
    // The reported size is only a hint; the iterator decides how many elements are copied.
    if (!iterator.hasNext()) return EMPTY_ARRAY

    var result = arrayOfNulls<Any?>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection yields more elements than its size reported: grow by half.
            var newSize = (index * 3 + 1).ushr(1)
            // Growth overflowed, so cap just under Int.MAX_VALUE, or fail if already at the cap.
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements than size reported, so trim to the count actually read.
            return Arrays.copyOf(result, index)
        }
    }
}

/**
 * Fills the specified [array] with the contents of this collection and returns it, or returns
 * a new array of the same component type when [array] is too small.
 */
@PublishedApi
internal fun <T> Collection<T>.toTypedArray(array: Array<T?>): Array<T?> {
    val size = size
    if (size == 0) {
        // As in Collection.toArray(T[]), a null right after the last element marks the end in the
        // caller's array.
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    @Suppress("UNCHECKED_CAST")
    var destination = if (size <= array.size) array else JavaArray.newInstance(array.javaClass.componentType, size) as Array<T?>
    var index = 0
    while (true) {
        destination[index++] = iterator.next()
        if (index >= destination.size) {
            if (!iterator.hasNext()) return destination
            // The collection yields more elements than its size reported: grow by half.
            var newSize = (index * 3 + 1).ushr(1)
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            destination = Arrays.copyOf(destination, newSize)
        } else if (!iterator.hasNext()) {
            if (destination === array) {
                // Null-terminate the caller's array right after the last element copied.
                array[index] = null
                return array
            }
            return Arrays.copyOf(destination, index)
        }
    }
}
