package app.util.sequence

/**
 * A simple wrapper to make a Sequence work as an Iterable.
 *
 * @param sequence The wrapped sequence.
 */
class SequenceIterable<out T>(private val sequence: Sequence<T>) : Iterable<T> {
    /**
     * Lets a Sequence work in for loops; each iteration calls sequence.iterator().
     */
    override fun iterator(): Iterator<T> = sequence.iterator()
}
