// Stand-in for the lazy-value callback that app.bridge's merged lambdas implement.
package providers

interface LazyValue {
    fun interface ValueCallback<T> {
        fun accept(holder: ValueHolder)
    }
}
