/*
 * Lazily skips the first count elements of source. Chained drops merge into one wrapper by summing
 * counts instead of nesting.
 */
package app.util.sequence

class DropSequence<T>(
    private val source: Sequence<T>,
    private val count: Int
) : Sequence<T>, DroppableSequence<T> {
    
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }
    
    override fun drop(n: Int): Sequence<T> {
        val newCount = count + n
        
        return when {
            // If the sum wraps past Int.MAX_VALUE, say count = Int.MAX_VALUE and n = 1, this wraps
            // itself with n instead of using a negative count.
            newCount < 0 -> DropSequence(this, n) // Overflow protection
            else -> DropSequence(source, newCount)
        }
    }
    
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private val sourceIterator = source.iterator()
        private var remaining = count
        
        // Runs on every hasNext/next, but after the first pass remaining is 0, so skipping happens
        // only once.
        private fun skip() {
            while (remaining > 0 && sourceIterator.hasNext()) {
                sourceIterator.next()
                remaining--
            }
        }
        
        override fun hasNext(): Boolean {
            skip()
            return sourceIterator.hasNext()
        }
        
        override fun next(): T {
            skip()
            return sourceIterator.next()
        }
    }
}
