/*
 * Callbacks for app open and logout, each given a Context.
 */
package app.lifecycle

import android.content.Context

interface AppLifecycleListener {
    fun onAppOpen(appContext: Context)
    fun onLogout(appContext: Context)
}
