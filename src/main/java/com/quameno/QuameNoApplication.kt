package com.quameno

import analytics.UserPreferences
import app.common.Analytics
import app.common.AnalyticsHelper
import app.di.ComponentApplication
import app.di.ForceUpdateListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.FirebaseDatabase
import com.moe.pushlibrary.MoEHelper

/**
 * The application: its component (ComponentApplication) injects the analytics services, and
 * onCreate hands what the app's singletons read to them before any screen starts.
 */
class QuameNoApplication : ComponentApplication() {

    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmField
    var moEHelper: MoEHelper? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        AnalyticsHelper.appAnalytics = firebaseAnalytics!!
        Analytics.appAnalytics = moEHelper!!
        UserPreferences.preferences = getSharedPreferences(packageName, MODE_PRIVATE)
        // The published force-update version, which the splash's update gate reads.
        FirebaseDatabase.getInstance().getReference("force_update").addValueEventListener(ForceUpdateListener())
        screenWidth = resources.displayMetrics.widthPixels
    }

    companion object {
        private var instance: QuameNoApplication? = null

        /** Width of the screen in pixels, set at start. */
        @JvmStatic
        var screenWidth: Int = 0

        /**
         * Records a user property such as the page the user is on ("Page" = "1" on the splash).
         */
        @JvmStatic
        fun setProperty(key: String, value: String) {
            instance?.moEHelper?.setUserAttribute(key, value)
        }
    }
}
