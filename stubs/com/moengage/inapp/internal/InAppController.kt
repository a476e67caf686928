// Stand-in for MoEngage's in-app controller: holds the main-thread handler and the synced flag;
// shows no campaign, sends nothing.
package com.moengage.inapp.internal

import android.content.Context
import android.os.Handler
import android.os.Looper

class InAppController private constructor() {
    val mainThreadHandler = Handler(Looper.getMainLooper())
    var isMetaSynced = false

    fun onSyncSuccess(context: Context) {
        isMetaSynced = true
    }

    companion object {
        private val shared by lazy { InAppController() }

        @JvmStatic
        fun getInstance(): InAppController = shared
    }
}
