// Stand-in for MoEngage's in-app controller: holds the main-thread handler and the synced flag,
// removes a dismissed campaign's view and keeps which campaigns were dismissed; shows no campaign,
// sends nothing.
package com.moengage.inapp.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import model.EventPayload

class InAppController private constructor() {
    val mainThreadHandler = Handler(Looper.getMainLooper())
    var isMetaSynced = false
    val pendingEvents = mutableListOf<EventPayload>()
    val dismissedCampaigns = mutableListOf<campaign.InAppCampaign>()

    /** The main-thread handler, under MoEngage's name. */
    @JvmField
    val g: Handler = mainThreadHandler

    /** Removes the campaign's view from the screen. */
    fun m(campaign: campaign.InAppCampaign, context: Context, view: android.view.View) {
        (view.parent as? android.view.ViewGroup)?.removeView(view)
    }

    /** Notes the campaign as dismissed. */
    fun h(campaign: campaign.InAppCampaign) {
        dismissedCampaigns.add(campaign)
    }

    fun onSyncSuccess(context: Context) {
        isMetaSynced = true
    }

    fun showTriggerInAppIfPossible(context: Context, event: EventPayload) {}

    companion object {
        private val shared by lazy { InAppController() }

        @JvmStatic
        fun getInstance(): InAppController = shared

        /** getInstance, under MoEngage's name. */
        @JvmStatic
        fun g(): InAppController = shared
    }
}
