// Stand-ins for MoEngage in-app's server requests and results: live-campaign meta sync (its
// campaigns, sync interval and least delay between in-apps) and the payload of one campaign.
package campaigns

import org.json.JSONObject

class MetaRequest(val uniqueId: String, val sdkVersion: Int, val os: String, val payload: Any, val authToken: String?)

typealias CampaignRequest = model.CampaignRequest

class CampaignPayload(val campaignId: String, val templateType: String, val json: JSONObject)

class SyncResult(
    val isSuccess: Boolean,
    val campaigns: List<CampaignPayload> = emptyList(),
    val syncInterval: Long = -1,
    val minimumDelay: Long = -1
)

class CampaignResult(val statusCode: Int, val isSuccess: Boolean, val payload: CampaignPayload? = null, val hasParseError: Boolean = false) {
    constructor(statusCode: Int, isSuccess: Boolean, hasParseError: Boolean) : this(statusCode, isSuccess, null, hasParseError)
}
