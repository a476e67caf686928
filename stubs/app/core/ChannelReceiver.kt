// Stand-in for the kotlinx.coroutines internal the recorder's DeferredResult copy extends (a coroutine that completes with one value): keeps its outcome as the state DeferredResult reads, an EmptyStateBase while not complete, a CloseReason once failed.
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
open class ChannelReceiver<T>(context: CoroutineContext, active: Boolean) : AbstractCoroutine<T>(context, true, active) {
    @Volatile
    private var outcome: Any? = Pending

    private object Pending : EmptyStateBase

    fun getState(): Any? = outcome

    override fun onCompleted(value: T) {
        outcome = value
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        outcome = CloseReason(cause, handled)
    }
}

object CompletionResults {
    /** The value a completed state holds: the state itself, as ChannelReceiver keeps it. */
    @JvmStatic
    fun unbox(state: Any?): Any? = state
}
