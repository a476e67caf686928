/*
 * Declares the storage contract for trigger campaigns and their timing values: last sync time,
 * last show time, a do-not-disturb window and a minimum delay, each with a getter and a setter.
 */
package belvivex

import com.moengage.core.BaseRequest
import model.Campaign
import model.DndTime
import org.json.JSONException
import session.AuthSession

internal interface BelviVexRepository {
    fun getTriggerController(): AuthSession

    fun clearData()

    @Throws(JSONException::class)
    fun getTriggerPayload(): BaseRequest

    fun isTriggerEnabled(): Boolean

    fun getLastSyncTime(): Long

    fun getCampaignsForEvent2(evvenName: String): List<Campaign>

    fun setLastSyncTime(timeMills: Long)

    fun getCampaignById2(campaignId: String): Campaign?

    fun getLastShowTime(): Long

    fun setLastShowTime(timeMills: Long)

    fun addOrUpdateCampaigns2(campaigns: List<Campaign>)

    fun getDndTime(): DndTime

    /**
     * Returns an int; the implementation returns the number of rows deleted, or 0 when the delete
     * fails.
     */
    fun removeExpiredCampaigns2(expiryThreshold: Long): Int

    fun setDndTime(dndTime: DndTime)

    fun getMinimumDelay(): Long

    fun getActiveCampaignIds2(): Set<String>

    fun setMinimumDelay(time: Long)

    fun updateShowStats(campaign: Campaign): Int

    fun getTriggerEvents2(): Set<String>
}
