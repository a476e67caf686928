// Stand-in for MoEngage core's remote configuration: the app counts as enabled, as no remote
// configuration is fetched.
package remoteconfig

class CoreConfig(@JvmField val isAppEnabled: Boolean) {
    companion object {
        @JvmField
        val config = CoreConfig(true)
    }
}
