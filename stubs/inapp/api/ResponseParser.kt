// Stand-in for MoEngage in-app's response parser: the synced campaigns of a meta response and one
// campaign's payload, self-handled or not.
package inapp.api

import campaigns.CampaignPayload
import org.json.JSONObject

class ResponseParser {
    fun parseSyncCampaigns(response: JSONObject): List<CampaignPayload> {
        val campaigns = response.optJSONArray("campaigns") ?: return emptyList()
        return (0 until campaigns.length()).map { parseCampaign(campaigns.getJSONObject(it)) }
    }

    fun parseSelfHandled(json: JSONObject): CampaignPayload = CampaignPayload(json.optString("campaign_id"), "SELF_HANDLED", json)

    fun parseCampaign(json: JSONObject): CampaignPayload = CampaignPayload(json.optString("campaign_id"), json.optString("template_type"), json)
}
