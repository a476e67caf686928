// Stand-in for MoEngage's in-app controller: holds the main-thread handler and the synced flag;
// shows no campaign, sends nothing.
package com.moengage.inapp.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import model.EventPayload

class InAppController private constructor() {
    val mainThreadHandler = Handler(Looper.getMainLooper())
    var isMetaSynced = false
    val pendingEvents = mutableListOf<EventPayload>()

    fun onSyncSuccess(context: Context) {
        isMetaSynced = true
    }

    fun showTriggerInAppIfPossible(context: Context, event: EventPayload) {}

    companion object {
        private val shared by lazy { InAppController() }

        @JvmStatic
        fun getInstance(): InAppController = shared
    }
}
