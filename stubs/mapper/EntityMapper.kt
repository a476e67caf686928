// Stand-in for MoEngage RTT's row mapper: campaigns to and from device-trigger rows.
package mapper

import android.content.ContentValues
import android.database.Cursor
import model.Campaign

/**
 * Columns are read by name and a missing one throws; toCampaigns starts from the first row, and
 * toContentValues writes no _id.
 */
class EntityMapper(val kind: Int) {
    fun toCampaign(cursor: Cursor): Campaign = Campaign(
        cursor.getString(cursor.getColumnIndexOrThrow("campaign_id")),
        cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
        Campaign.ShowStats(
            cursor.getLong(cursor.getColumnIndexOrThrow("last_show_time")),
            cursor.getLong(cursor.getColumnIndexOrThrow("show_count"))
        ),
        cursor.getLong(cursor.getColumnIndexOrThrow("expiry_time"))
    )

    fun toCampaigns(cursor: Cursor): List<Campaign> {
        val campaigns = mutableListOf<Campaign>()
        if (cursor.moveToFirst()) {
            do campaigns.add(toCampaign(cursor)) while (cursor.moveToNext())
        }
        return campaigns
    }

    fun toContentValues(campaign: Campaign) = ContentValues().apply {
        put("campaign_id", campaign.campaignId)
        put("expiry_time", campaign.expiryTime)
        put("last_show_time", campaign.showStats.lastShowTime)
        put("show_count", campaign.showStats.showCount)
    }
}
