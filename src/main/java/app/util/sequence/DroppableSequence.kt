/*
 * Marks a sequence that supplies its own drop(n), as DropSequence does.
 */
package app.util.sequence

interface DroppableSequence<out T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
