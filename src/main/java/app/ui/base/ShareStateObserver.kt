package app.ui.base

import androidx.lifecycle.Observer
import app.result.Result2

class ShareStateObserver(
    private val fragment: WhatsAppFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // kind 0 goes to handleShareDownload; any other value goes to handleSaveDownload.
        when (kind) {
            // The cast throws if the LiveData emits anything other than a Result2 or null.
            0 -> fragment.handleShareDownload(value as Result2<*>?)
            else -> fragment.handleSaveDownload(value as Result2<*>?)
        }
    }
}
