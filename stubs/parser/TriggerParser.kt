// Stand-in for MoEngage RTT's response parser: the do-not-disturb window and the campaign list of a
// sync response.
package parser

import model.Campaign
import model.DndTime
import org.json.JSONArray
import org.json.JSONObject

class TriggerParser(kind: Int) {
    val tag = "RTT_1.1.00_TriggerParser"

    fun parseDndTime(response: JSONObject): DndTime? =
        response.optJSONObject("dnd")?.let { DndTime(it.optLong("start_time", -1), it.optLong("end_time", -1)) }

    fun parseCampaigns(campaigns: JSONArray): List<Campaign> = (0 until campaigns.length()).map {
        val json = campaigns.getJSONObject(it)
        Campaign(json.getString("campaign_id"), -1, Campaign.ShowStats(0, 0), json.optLong("expiry_time", 0))
    }
}
