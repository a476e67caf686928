// Stand-in for the session recorder SDK's server error body (ok flag, error code, message), read from the
// response text, and the response it comes in (status code and body text).
package app.core

import org.json.JSONObject

class ResponseError(@JvmField val ok: Boolean, @JvmField val error: String?, @JvmField val message: String?) {
    object Deserializer {
        fun deserialize(text: String): ResponseError {
            val json = JSONObject(text)
            return ResponseError(json.optBoolean("ok"), json.optString("error", null), json.optString("message", null))
        }
    }

    companion object {
        @JvmField
        val deserializer = Deserializer
    }
}

class Tagged(@JvmField val id: Int, @JvmField val label: String)
