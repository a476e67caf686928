// Stand-in for the session recorder SDK's JSON interfaces: an object that writes itself as JSON, and a
// reader that builds one back from JSON.
package serialization

import org.json.JSONObject

interface JsonConvertible {
    fun toJson(): JSONObject
}

interface JsonDeserializer<T> {
    fun fromJson(json: JSONObject): T

    fun fromJsonString(string: String): T = fromJson(JSONObject(string))
}
