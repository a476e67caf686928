// Stand-in for MoEngage core's SDK configuration: the app id and the module switches, all off.
package events.registry

class SdkConfig private constructor() {
    class ActivityConfig(@JvmField val allowedActivities: Set<String>)
    class RttConfig(@JvmField val enabled: Boolean)
    class LogConfig(@JvmField val enabled: Boolean, @JvmField val level: Int)

    @JvmField
    var appId: String = ""
    @JvmField
    val activityConfig = ActivityConfig(emptySet())
    @JvmField
    val rtt = RttConfig(false)
    @JvmField
    val logConfig = LogConfig(false, 0)

    companion object {
        private val shared by lazy { SdkConfig() }

        @JvmStatic
        fun getConfig(): SdkConfig = shared
    }
}
