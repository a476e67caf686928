/*
 * A HashMap of RecordingSetup values keyed by string that converts to and from JSONObject.
 * Deserializer builds one entry per top-level JSON key, and toJson writes each entry back through
 * RecordingSetup.toJson. For example, {"a":{"allowedRecording":true}} yields key "a" with
 * recording allowed and a null sessionConfig.
 */
package app.core

import serialization.JsonConvertible
import serialization.JsonDeserializer
import org.json.JSONObject

class RecordingConfigMap : HashMap<String, RecordingSetup>(), JsonConvertible {
    companion object Deserializer : JsonDeserializer<RecordingConfigMap> {
        override fun fromJson(json: JSONObject): RecordingConfigMap {
            val map = RecordingConfigMap()
            json.keys().forEach { key ->
                json[key].let {
                    // A value that is not a JSON object throws ClassCastException and aborts the
                    // whole parse.
                    val jsonRecordingSetup = it as JSONObject
                    // optJSONObject gives null when the key is absent or not an object, which
                    // leaves sessionConfig null.
                    val sessionConfig = jsonRecordingSetup.optJSONObject("setupConfiguration")
                    // A missing or non-boolean flag throws JSONException.
                    val isAllowed = jsonRecordingSetup.getBoolean("allowedRecording")
                    map[key] = RecordingSetup(
                        isAllowedRecording = isAllowed,
                        sessionConfig = sessionConfig?.let {
                            SessionConfig(
                                it.getString("writerHost"),
                                it.getString("storeGroup")
                            )
                        }
                    )
                }
            }
            return map
        }
    }

    /**
     * These overrides forward unchanged to HashMap.
     */
    override fun containsKey(key: String) = super.containsKey(key)
    override fun containsValue(value: RecordingSetup) = super.containsValue(value)
    override fun remove(key: String, value: RecordingSetup) = super.remove(key, value)

    override fun toJson(): JSONObject {
        val json = JSONObject()
        for ((key, value) in entries) {
            json.put(key, value.toJson())
        }
        return json
    }
}
