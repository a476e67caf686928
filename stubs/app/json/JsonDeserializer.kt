// Stand-ins for the session recorder SDK's JSON reading: a parser from JSON text or object, and the
// required-string reader its parsers call.
package app.json

import org.json.JSONObject

interface JsonDeserializer<T> {
    fun parse(json: JSONObject): T

    fun fromString(source: String): T? = parse(JSONObject(source))
}

object JsonFieldReader {
    /** Checks the value read before, then reads the required string under key. */
    @JvmStatic
    fun readStringField(previous: Any?, previousExpression: String, json: JSONObject, key: String, expression: String): String {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(previous, previousExpression)
        val value = json.getString(key)
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression)
        return value
    }
}
