// Stand-ins for the kotlinx.coroutines internals the recorder's dispatcher copy builds on (internal
// in the real library): the continuation that resumes through a dispatcher, and the key's filter
// that finds a dispatcher among a context's interceptors.
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class DispatchedContinuation<T>(@JvmField val dispatcher: Dispatcher, @JvmField val continuation: Continuation<in T>) : Continuation<T> {
    /** A handle to dispose of when the continuation is released. */
    @JvmField
    var reusableState: Any? = null

    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
    }
}

object InstanceFilter : (CoroutineContext.Element) -> Dispatcher? {
    override fun invoke(element: CoroutineContext.Element): Dispatcher? = element as? Dispatcher
}
