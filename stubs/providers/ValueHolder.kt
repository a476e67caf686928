// Stand-in for the value holder handed to a LazyValue callback.
package providers

fun interface ValueHolder {
    fun get(): Any?
}
