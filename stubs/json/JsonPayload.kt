// Stand-in for MoEngage core's JSON body builder: wraps the object it is given, or a new one.
package json

import org.json.JSONObject

class JsonPayload(kind: Int, source: JSONObject?) {
    @JvmField
    val jsonObject: JSONObject = source ?: JSONObject()

    val json: JSONObject
        get() = jsonObject
}
