// Stand-in for MoEngage in-app's controller: keeps what it is built with and the logs it is handed; the in-app module's settings
// are off, the SDK itself counts as enabled and tracking as allowed.
package controller

import events.registry.SdkConfig
import policy.RetryPolicy
import prefs.LocalStorage

class InAppController2(val remote: RetryPolicy, val localStorage: LocalStorage, val config: SdkConfig) {
    class Settings(@JvmField val enabled: Boolean)

    val repository: AttributeRepository = AttributeRepository.shared

    /** The remote logs handed to it, kept; nothing is sent. */
    val syncedLogs = ArrayList<model.LogEntry>()

    constructor(remote: remote.RemoteRepository, localStorage: LocalStorage, config: SdkConfig) : this(RetryPolicy(policy.ChannelResultType()), localStorage, config)

    fun syncLogs(logs: List<model.LogEntry>) {
        syncedLogs.addAll(logs)
    }

    class DevicePreferences(@JvmField val isDataTrackingOptedOut: Boolean)

    fun getSettings(): Settings = Settings(false)

    /** The SDK counts as enabled; the user has not opted out of data tracking. */
    fun getSdkStatus(): Settings = Settings(true)

    fun getDevicePreferences(): DevicePreferences = DevicePreferences(false)
}
