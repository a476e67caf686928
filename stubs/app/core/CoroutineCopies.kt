// Stand-ins for the kotlinx.coroutines internals the SDK's coroutine copies extend (state holder, list node,
// incomplete-state marker, disposable handle, job-bound cancel handler).
package app.core

interface StateHolder {
    fun getState(): Any?
}

open class ListNode {
    open fun canRemove(): Boolean = true
    open fun remove(): Boolean = canRemove()
}

interface EmptyStateBase

interface Disposable {
    fun dispose() {}
}

abstract class ScopedBase<J>(@JvmField val job: J) : Function1<Any?, Any?> {
    abstract fun cancel(cause: Throwable?)
}
