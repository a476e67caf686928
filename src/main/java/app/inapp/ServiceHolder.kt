/*
 * Holds one process-wide, nullable InAppSyncManager reference, initially null.
 */
package app.inapp

import sync.InAppSyncManager

object ServiceHolder {
    @JvmField
    var sdk: InAppSyncManager? = null
}
