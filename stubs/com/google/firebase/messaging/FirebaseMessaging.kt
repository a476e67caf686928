// Stand-in for Firebase Cloud Messaging: no token, no topics; auto-init stays off, sends nothing.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    var isAutoInitEnabled = false

    /** The auto-init setting as Firebase's topic sync reads it (c.b()). */
    @JvmField
    val c = AutoInit()

    inner class AutoInit {
        fun b(): Boolean = isAutoInitEnabled
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
