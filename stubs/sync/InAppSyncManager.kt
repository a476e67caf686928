// Stand-in for MoEngage in-app's meta sync: fetches nothing, so no sync succeeds.
package sync

import app.pelrotro.task.RetryStrategy
import inapp.api.CampaignApi
import local.InAppLocalStorage

class InAppSyncManager(
    @JvmField val localStorage: InAppLocalStorage,
    val remoteRepository: CampaignApi,
    val retryStrategy: RetryStrategy
) {
    fun getLastSyncTime(): Long = localStorage.lastSyncTime

    fun syncMeta(): Boolean = false

    fun refreshCache() {}
}
