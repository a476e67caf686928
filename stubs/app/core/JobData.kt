// Stand-ins for the session recorder SDK's upload job data: a closed session to upload, one record of it,
// and the internal-log upload.
package app.core

data class SessionJobData(
    @JvmField val sessionId: String,
    @JvmField val isMobileData: Boolean,
    @JvmField val visitorHandler: String,
    @JvmField val projectKey: String?,
    @JvmField val isVideosEnabled: Boolean,
    @JvmField val isReplayEnabled: Boolean
)

data class RecordUploadRequest(
    @JvmField val sessionId: String,
    @JvmField val recordIndex: Int,
    @JvmField val projectKey: String?,
    @JvmField val isMobileData: Boolean,
    @JvmField val visitorHandler: String,
    @JvmField val isReplayEnabled: Boolean,
    @JvmField val isVideosEnabled: Boolean
)

data class InternalLogJobData(@JvmField val config: Any?, @JvmField val value: String?)
