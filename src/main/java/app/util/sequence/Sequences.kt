/*
 * Wraps one existing iterator so every iterator() call returns that same iterator.
 */
package app.util.sequence

fun <T> asSequence(source: Iterator<T>): Sequence<T> {
    val sequence = object : Sequence<T> {
        override fun iterator(): Iterator<T> = source
    }
    return if (sequence is ConstrainedOnceSequence<*>) sequence else ConstrainedOnceSequence(sequence)
}
