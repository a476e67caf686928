// Stand-in for the session recorder SDK's per-session recording setup: whether recording is allowed and the
// server setup (writer host, store group; whether videos are rendered and the replay kept), written back as the JSON RecordingConfigMap reads.
package app.core

import org.json.JSONObject
import serialization.JsonConvertible

class SessionConfig @JvmOverloads constructor(
    @JvmField val writerHost: String,
    @JvmField val storeGroup: String,
    @JvmField val isVideosEnabled: Boolean = true,
    @JvmField val isReplayEnabled: Boolean = true
)

class RecordingSetup(@JvmField val isAllowedRecording: Boolean, @JvmField val sessionConfig: SessionConfig?) : JsonConvertible {
    /** The setup as its JSON names it. */
    val setupConfiguration: SessionConfig? get() = sessionConfig

    override fun toJson(): JSONObject {
        val json = JSONObject().put("allowedRecording", isAllowedRecording)
        sessionConfig?.let {
            json.put("setupConfiguration", JSONObject().put("writerHost", it.writerHost).put("storeGroup", it.storeGroup))
        }
        return json
    }
}
