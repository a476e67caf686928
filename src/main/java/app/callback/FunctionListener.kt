package app.callback

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult

/**
 * Adapts a Kotlin lambda to ActivityResultCallback, forwarding each result unchanged.
 */
class FunctionListener(private val function: (ActivityResult) -> Unit) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult): Unit  = function.invoke(result)
}
