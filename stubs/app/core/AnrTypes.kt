// Stand-ins for the session recorder SDK's ANR reporting: the handler the watchdog reports to, its
// tracker (current activity, event sink) and the ANR event on the common event fields (EventBase).
package app.core

import android.app.Activity

open class ANRTrackingHandler(@JvmField val tracker: Tracker) {
    class Tracker(@JvmField val activityProvider: ActivityProvider, @JvmField val eventHandler: EventHandler)

    interface ActivityProvider {
        fun getCurrentActivity(): Activity?
    }

    interface EventHandler {
        fun handleEvent(event: AnrEvent)
    }
}

data class AnrEvent(val stackTrace: String, val activityName: String, val base: EventBase)
