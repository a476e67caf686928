// Stand-ins for MoEngage push's clicked message (its extras as a JSON payload) and its click
// handler, which does nothing, as no push campaign comes in.
package pushclick

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.json.JSONObject

class PushMessage(private val extras: Bundle) {
    fun toPayload(): JSONObject = JSONObject().also { json -> extras.keySet().forEach { json.put(it, extras.get(it)) } }
}

object PushClickHandler {
    @JvmStatic
    fun handleClick(context: Context, intent: Intent) {
    }
}
