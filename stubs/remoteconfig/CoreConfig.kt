// Stand-in for MoEngage core's remote configuration: the app counts as enabled, with no
// blocked attributes or unique-id patterns, as no remote configuration is fetched.
package remoteconfig

class CoreConfig(@JvmField val isAppEnabled: Boolean) {
    val blacklistedAttributes: Set<String> = emptySet()
    val uniqueIdPatterns: List<String>? = null

    /** How long a tracked attribute value stays fresh: one day. */
    val trackingTtl: Long = 24 * 60 * 60 * 1000L

    companion object {
        @JvmField
        val config = CoreConfig(true)
    }
}
