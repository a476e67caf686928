// Stand-in for MoEngage push's manager: keeps the notification payloads it is asked to show; shows none.
package push

import android.content.Context
import android.os.Bundle

class PushManager private constructor() {
    val notifications = ArrayList<Bundle?>()

    fun showNotification(context: Context, payload: Bundle?) {
        notifications.add(payload)
    }

    companion object {
        private val instance = PushManager()

        @JvmStatic
        fun getInstance(): PushManager = instance
    }
}
