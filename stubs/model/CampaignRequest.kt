// Stand-in for MoEngage in-app's campaign payload request: the campaign, the user and SDK, the
// event that triggered it, the query parameters and the screen.
package model

class CampaignRequest(
    @JvmField val campaignId: String,
    @JvmField val uniqueId: String,
    @JvmField val sdkVersion: Int,
    @JvmField val platform: String,
    @JvmField val triggerEvent: TriggerEvent?,
    @JvmField val queryParams: json.JsonPayload,
    @JvmField val screenName: String?,
    @JvmField val appId: String
) {
    val os: String
        get() = platform

    val authToken: String
        get() = appId

    class TriggerEvent(@JvmField val name: String, @JvmField val time: String, @JvmField val attributes: org.json.JSONObject)
}
