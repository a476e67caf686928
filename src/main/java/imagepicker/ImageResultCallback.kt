/*
 * Receives the outcome of the chooser dialog for an ImagePicker. A chosen source is stored on the
 * picker and the pick is launched; otherwise the callback gets RESULT_CANCELED with an error
 * message extra.
 */
package imagepicker

import android.app.Activity
import android.content.Intent
import app.imagesource.ImageSource
import com.quameno.R
import listener.ResultCallback

class ImageResultCallback(
    private val picker: ImagePicker,
    private val callback: ((Int, Intent?) -> Unit)?
) : ResultCallback {
    // A null provider means the chooser dialog was cancelled
    override fun onResult(response: Any?) {
        // A non-null response of any other type throws ClassCastException here.
        val action = response as ImageSource?
        if (action != null) {
            picker.provider = action
            picker.launchPicker(callback)
        } else {
            callback?.invoke(
                Activity.RESULT_CANCELED,
                Intent().putExtra(
                    "extra.error",
                    picker.activity.getString(R.string.error_task_cancelled)
                )
            )
        }
    }
}
