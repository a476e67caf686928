package app.callback

import listener.ResultListener
import result.ActivityResult

/**
 * Adapts a Kotlin lambda to ResultListener, forwarding each result unchanged.
 */
class FunctionListener(private val function: (ActivityResult) -> Unit) : ResultListener {
    override fun invoke(result: ActivityResult): Unit  = function.invoke(result)
}
