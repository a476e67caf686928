package app.util.sequence

/**
 * A sequence which returns the results of applying the given transformation function to the values in the underlying sequence.
 */
class MappingSequence<T, R>(
    private val source: Sequence<T>,
    private val transform: (T) -> R
) : Sequence<R> {
    /**
     * Lazy and one-to-one: transform runs in next(), never in hasNext(), so the length matches the
     * source.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private val sourceIterator = source.iterator()
        override fun hasNext(): Boolean {
            return sourceIterator.hasNext()
        }

        override fun next(): R {
            return transform.invoke(sourceIterator.next())
        }
    }

}
