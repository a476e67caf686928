// Stand-in for the session recorder SDK's per-session recording setup: whether recording is allowed and the
// server setup (writer host, store group), written back as the JSON RecordingConfigMap reads.
package app.core

import org.json.JSONObject
import serialization.JsonConvertible

class SessionConfig(@JvmField val writerHost: String, @JvmField val storeGroup: String)

class RecordingSetup(@JvmField val isAllowedRecording: Boolean, @JvmField val sessionConfig: SessionConfig?) : JsonConvertible {
    override fun toJson(): JSONObject {
        val json = JSONObject().put("allowedRecording", isAllowedRecording)
        sessionConfig?.let {
            json.put("setupConfiguration", JSONObject().put("writerHost", it.writerHost).put("storeGroup", it.storeGroup))
        }
        return json
    }
}
