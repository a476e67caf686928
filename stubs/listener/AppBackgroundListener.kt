// Stand-in for MoEngage core's app-background callback, registered with the listener registry.
package listener

import android.content.Context
import listeners.EventListener

interface AppBackgroundListener : EventListener {
    fun onAppBackground(context: Context)
}
