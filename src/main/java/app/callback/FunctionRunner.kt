package app.callback

import listener.ResultCallback
import result.ActivityResult

/**
 * Adapts a Kotlin lambda to ResultCallback, forwarding each result unchanged.
 */
class FunctionRunner(private val function: (ActivityResult) -> Unit) : ResultCallback {
    override fun invoke(result: ActivityResult): Unit = function.invoke(result)
}
