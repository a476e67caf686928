package app.util.sequence

/**
 * A sequence that filters elements based on a predicate.
 *
 * @param T The element type.
 * @property source The source sequence.
 * @property expected The predicate result an element must have to be kept.
 * @property predicate The predicate function to test elements.
 */
class FilterSequence<T>(
    private val source: Sequence<T>,
    private val expected: Boolean,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    /**
     * The predicate runs once per source element; an element is kept only when the result equals
     * expected.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val sourceIterator = source.iterator()
        private var nextItem: T? = null
        // -1: not computed yet, 0: no more items, 1: nextItem holds the next element
        private var nextState = -1

        private fun computeNext() {
            while (sourceIterator.hasNext()) {
                val item = sourceIterator.next()
                if (predicate.invoke(item) == expected) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun hasNext(): Boolean {
            // Repeated hasNext calls reuse the computed element and never advance the source.
            if (nextState == -1) computeNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1) computeNext()
            // Thrown once the source has no further element passing the filter.
            if (nextState == 0) throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            // Cleared so the iterator does not keep a reference to an element it has already
            // returned.
            nextItem = null
            nextState = -1
            return result
        }
    }
}
