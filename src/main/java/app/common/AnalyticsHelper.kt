/*
 * Sends share events to Firebase Analytics. logShareEvent turns the target app and the login state
 * into one label and logs it with the app version attached. addDeviceInfo puts the SDK level and
 * version on an AnalyticsEvent. Every logging call reads appAnalytics, so the application must
 * assign it before any event is logged.
 */
package app.common

import analytics.AnalyticsEvent
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHelper {

    /**
     * Set by the application at start; reading it before throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appAnalytics: FirebaseAnalytics

    /**
     * The label is a platform name plus a login suffix. For example, "android-app-twitter" with
     * isLogin true gives "Twitter Post Login", and any unrecognised value with isLogin false gives
     * "General Button Pre Login".
     */
    fun logShareEvent(shareApp: String, isLogin: Boolean) {
        var shareType = "General Button"
        if (isLogin) {
            val post = " Post Login"
            shareType += post
            shareType = when (shareApp) {
                "android-app-facebook" -> {
                    "Facebook$post"
                }
                "android-app-twitter" -> {
                    "Twitter$post"
                }
                "android-app-whatsapp" -> {
                    "Whatsapp$post"
                }
                else -> {
                    "General Button$post"
                }
            }
        } else {
            val post = " Pre Login"
            shareType += post
            shareType = when (shareApp) {
                "android-app-facebook" -> {
                    "Facebook$post"
                }
                "android-app-twitter" -> {
                    "Twitter$post"
                }
                "android-app-whatsapp" -> {
                    "Whatsapp$post"
                }
                else -> {
                    "General Button$post"
                }
            }
        }

        // The label goes under a "Shares" key, the same name as the event itself, next to the app
        // version.
        val bundle = Bundle()
        addAppVersion(bundle)
        bundle.putString("Shares", shareType)
        appAnalytics.logEvent("Shares", bundle)
    }

    private fun addAppVersion(bundleItem: Bundle) {
        bundleItem.putString("app_version", "2.7.2")
    }

    /** The device and app version on an event: the SDK level under sdkKey, the version under versionKey. */
    fun addDeviceInfo(sdk: Int, event: AnalyticsEvent, sdkKey: String, versionKey: String, version: String) {
        event.put(sdkKey, sdk).put(versionKey, version)
    }
}
