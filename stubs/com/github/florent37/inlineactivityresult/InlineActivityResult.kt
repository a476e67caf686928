// Stand-in for florent37's inline activity result: starts the intent through the activity's
// result registry; RESULT_OK goes to onSuccess, any other result to the request's listeners.
package com.github.florent37.inlineactivityresult

import activityresult.ResultData
import activityresult.ResultRequest
import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class InlineActivityResult(activity: Activity?, intent: Intent, onSuccess: (ResultData) -> Unit) {
    val request = ResultRequest()

    init {
        val owner = activity as ComponentActivity
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = owner.activityResultRegistry.register(
            "inline_result_" + counter++, ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val data = ResultData(result.resultCode, result.data)
            if (result.resultCode == Activity.RESULT_OK) onSuccess(data)
            else request.listeners.forEach { it.onResult(data) }
        }
        launcher.launch(intent)
    }

    private companion object {
        var counter = 0
    }
}
