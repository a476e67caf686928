// Stand-in for MoEngage RTT's settings: RTT is off; the sync interval is a day.
package settings

object RttSettings {
    class Config(@JvmField val enabled: Boolean, @JvmField val intervalMillis: Long)

    @JvmField
    var config = Config(false, 24 * 60 * 60 * 1000L)
}
