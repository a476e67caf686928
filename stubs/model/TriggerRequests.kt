// Stand-ins for MoEngage RTT's server requests and results: campaign sync (known campaigns, last
// sync time) and user-in-segment checks, each with the device's query parameters.
package model

import org.json.JSONObject

class DeviceInfo(val payload: json.JsonPayload)

class SyncRequest(val authToken: String, val campaignIds: List<String>, val lastSyncTime: Long, val deviceInfo: DeviceInfo, val deviceTz: String)

class SyncResult(val isSuccess: Boolean, val data: campaign.SyncData? = null)

class UisRequest(val authToken: String, val body: JSONObject?, val campaignId: String, val deviceInfo: DeviceInfo, val deviceTz: String)

class UisPayload(val userInSegment: Boolean, val showNotification: Boolean, val payload: JSONObject)

class UisResult(val isSuccess: Boolean, val payload: UisPayload? = null)
