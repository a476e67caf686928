/*
 * Minimal sequence type; the operator iterator lets it drive for-in loops.
 */
package app.util.sequence

interface Sequence<out T> {
    
    operator fun iterator(): Iterator<T>
}
