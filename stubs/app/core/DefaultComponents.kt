// Stand-ins for the session recorder SDK's default component set, which ApplicationHolder hands out before the
// recorder is set up: each does nothing and keeps nothing but what it is told.
package app.core

import android.app.Activity
import androidx.fragment.app.Fragment
import app.listener.StateListener

class PublicAccessHolder : UserSession()

class ClipboardStore : ListenerProvider {
    private val listeners = HashSet<StateListener>()

    override fun getListeners(): Set<StateListener> = listeners
}

class TimerPool : EmptyMarker

class ScreenCache : ScreenRegistry {
    /** The last name logged. */
    @JvmField
    var screenName: String? = null

    private val activityClasses = HashSet<Class<out Activity>>()
    private val fragmentClasses = HashSet<Class<out Fragment>>()

    override fun logScreen(screenName: String?) {
        this.screenName = screenName
    }

    override fun getActivityClasses(): MutableSet<Class<out Activity>> = activityClasses

    override fun getFragmentClasses(): MutableSet<Class<out Fragment>> = fragmentClasses
}

class HistoryManager : ScreenTrackingConfig

class RemoteConfig : Listener
