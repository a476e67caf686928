// Stand-in for MoEngage in-app's local storage: the meta sync interval and last sync time.
package local

import android.content.Context
import events.registry.SdkConfig

class InAppLocalStorage(val context: Context, val config: SdkConfig) {
    var lastSyncTime = 0L

    fun getSyncInterval(): Long = 15 * 60 * 1000L

    fun onMetaSynced() {
        lastSyncTime = System.currentTimeMillis()
    }
}
