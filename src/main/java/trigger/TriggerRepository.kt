/*
 * Sends two JSON POST requests to trigger endpoints and converts their responses into result
 * objects. Each method first runs the network call, catching and logging any exception as a null
 * response. A second step accepts only HTTP 200 with a non-blank body and parses it; every other
 * case yields a result with success false. The parser's tag labels log lines, and in sync it also
 * reads the DND time and campaign list.
 */
package trigger

import campaign.SyncData
import app.util.CoreUtils
import core.NetworkHelper
import app.logging.AppLog
import logging.LogHelper
import model.SyncRequest
import model.SyncResult
import model.UisPayload
import model.UisRequest
import model.UisResult
import network.NetworkCall
import network.NetworkRequest
import org.json.JSONArray
import org.json.JSONObject
import parser.TriggerParser
import payload.JsonPayload
import sdk.SdkContext

class TriggerRepository(
    val sdk: SdkContext
) : TriggerApi {

    val parser = TriggerParser(2)


    override fun syncCampaign2(request: SyncRequest): SyncResult {
        val responseData = try {
            val endPoint = "v1/sdk-trigger/sync"
            val builder = NetworkHelper.getUrlBuilder()
            builder.appendEncodedPath(endPoint)
            val url = builder.build()

            val networkRequest = NetworkHelper.createRequest(url, NetworkRequest.HttpMethod.POST, request.authToken)
            // building body
            // Step 1: Create campaign_ids array
            val campaignIdsArray = JSONArray()
            if (request.campaignIds.isNotEmpty()) {
                request.campaignIds.forEach {
                    campaignIdsArray.put(it)
                }
            }

            // The body carries the last sync time, the campaign ids and the device query
            // parameters.
            val payload = JsonPayload(7, null)
            payload.json.put("last_sync_time", request.lastSyncTime)
            payload.json.put("campaign_ids", campaignIdsArray)
            // Step 3: Device info
            val queryParams = request.deviceInfo.payload.json.put("device_tz", request.deviceTz)

            // Step 4: Build final body
            payload.json.put("query_params", queryParams)
            networkRequest.body = payload.json
            NetworkCall(networkRequest.build()).execute()
        } catch (e: Exception) {
            LogHelper.logError(StringBuilder(), sdk.tag, " syncCampaign() : ", e)
            null
        }
        return try {
            if (responseData != null && responseData.statusCode == 200 && !CoreUtils.isBlank(responseData.body as String?)) {
                AppLog.debug("${parser.tag} parseSyncResponse() : Parsing response.")
                val responseJson = JSONObject(responseData.body as String?)
                // getLong and getJSONArray throw when a key is missing, and the outer catch then
                // turns the response into SyncResult(false).
                val minDelay = responseJson.getLong("min_delay_across_campaigns")
                val dndTime = parser.parseDndTime(responseJson)
                val campaignsArray = responseJson.getJSONArray("campaigns")
                val campaigns = parser.parseCampaigns(campaignsArray)
                val syncData = SyncData(minDelay, dndTime, campaigns)
                SyncResult(true, syncData)
            } else {
                SyncResult(false)
            }
        } catch (e: Exception) {
            AppLog.error("${parser.tag} parseSyncResponse() : ", e)
            SyncResult(false)
        }
    }

    override fun checkUserInSegment(request: UisRequest): UisResult {
        val responseData = try {
            val endPoint = "v1/sdk-trigger/user-in-segment"
            val builder = NetworkHelper.getUrlBuilder()
            builder.appendEncodedPath(endPoint)
            val url = builder.build()
            val networkRequest = NetworkHelper.createRequest(url, NetworkRequest.HttpMethod.POST, request.authToken)
            // A body supplied by the request is reused and modified in place; otherwise a new
            // object is created.
            val body = request.body ?: JSONObject()
            body.put("campaign_id", request.campaignId)
            val queryParams = request.deviceInfo.payload.json.put("device_tz", request.deviceTz)
            body.put("query_params", queryParams)
            networkRequest.body = body
            NetworkCall(networkRequest.build()).execute()
        } catch (e: Exception) {
            LogHelper.logError(StringBuilder(), sdk.tag, " uisRequest() : ", e)
            null
        }

        return try {
            if (responseData != null && responseData.statusCode == 200 && !CoreUtils.isBlank(responseData.body as String?)) {
                val responseJson = JSONObject(responseData.body as String?)
                // Missing flags default to false and a missing payload becomes an empty object, so
                // unlike sync, absent fields still give a successful result.
                val uisPayload = UisPayload(
                    responseJson.optBoolean("user_in_segment", false),
                    responseJson.optBoolean("show_notification", false),
                    responseJson.optJSONObject("payload") ?: JSONObject()
                )
                UisResult(true, uisPayload)
            } else {
                UisResult(false)
            }
        } catch (e: Exception) {
            AppLog.error("${parser.tag} parseUisResponse() : ", e)
            UisResult(false)
        }

    }


}
