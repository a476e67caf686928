/*
 * Holds three process-wide UTM strings, each starting empty and freely reassignable.
 */
package app.cache

object CacheKeys {
    @JvmField var utmSource = ""
    @JvmField var utmMedium = ""
    @JvmField var utmCampaign = ""
}
