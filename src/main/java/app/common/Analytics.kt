package app.common

import analytics.AnalyticsEvent
import android.os.Build
import android.os.Bundle
import com.moe.pushlibrary.MoEHelper
import com.quameno.business.domain.model.LoggedInUserData
import com.quameno.business.domain.model.UserProfile

/**
 * The app's MoEngage events: appAnalytics is set by the application at start. Share events go to
 * Firebase through AnalyticsHelper.
 */
object Analytics {

    lateinit var appAnalytics: MoEHelper

    /** One "Share" event per share button: the item, the app chosen and the page it was on. */
    fun logShare(id: Int, shareApp: String, page: String, extras: Bundle? = null) {
        val bundle = extras ?: Bundle()
        bundle.putString("item_id", id.toString())
        bundle.putString("share_app", shareApp)
        bundle.putString("page", page)
        bundle.putString("app_version", "2.7.2")
        AnalyticsHelper.appAnalytics.logEvent("Share", bundle)
    }

    /** The fetched profile becomes the user's MoEngage attributes. */
    fun logUserProfile(profile: UserProfile) {
        appAnalytics.setUserAttribute("USER_ATTRIBUTE_USER_FIRST_NAME", profile.name)
            .setUserAttribute("USER_ATTRIBUTE_USER_MOBILE", profile.mobile)
            .setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", profile.email)
            .setUserAttribute("user_tier", profile.user_tier)
            .setUserAttribute("score", profile.score)
            .setUserAttribute("rank", profile.rank)
            .setUserAttribute("language", profile.language)
    }

    fun addUserProperties(user: LoggedInUserData?, event: AnalyticsEvent): AnalyticsEvent {
        if (user != null) {
            event.put("user_tier", user.user_tier).put("score", user.score).put("rank", user.rank)
                .put("profile_completion", user.percentage_filled)
        }
        return event
    }

    fun addCommonProperties(event: AnalyticsEvent): AnalyticsEvent =
        event.put("OS version", Build.VERSION.SDK_INT).put("app_version", "2.7.2")
}
