// Stand-ins for MoEngage core's dispatchers: the SDK dispatcher (logout, device-add response) and
// the holder of the event dispatcher. They keep what they are given; nothing is sent.
package dispatcher

import android.content.Context
import events.EventDispatcher

class MoEDispatcher private constructor() {
    var logouts = 0

    fun handleLogout(forced: Boolean) {
        logouts++
    }

    fun getHandler(): Handler = Handler

    object Handler {
        fun handle(context: Context, response: Any?) {
        }
    }

    companion object {
        private val instance = MoEDispatcher()

        @JvmStatic
        fun getInstance(context: Context): MoEDispatcher = instance
    }
}

object EventDispatcherProvider {
    @JvmField
    var instance: EventDispatcher? = null
}
