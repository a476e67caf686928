/*
 * Implements the campaign calls by building endpoint URIs, running HTTP requests and turning the
 * JSON responses into result objects, with ResponseParser doing the field parsing. The meta and
 * test calls build their requests through NetworkHelper, while both payload calls go through
 * ApiManager. Each method has a fetch step and a parse step. Network exceptions are logged and
 * leave the response null, and parse exceptions are logged and become unsuccessful results instead
 * of being thrown.
 */
package inapp.api

import campaigns.CampaignRequest
import campaigns.CampaignResult
import campaigns.MetaRequest
import campaigns.SyncResult
import http.NetworkCall
import http.RequestBuilder.HttpMethod
import app.logging.AppLog
import network.ApiResponse
import org.json.JSONObject
import payload.JsonPayload
import results.InAppResult
import sdkcore.NetworkHelper
import sdkcore.SdkUtils

internal class CampaignApiImpl: CampaignApi {

    /**
     * Runs the request for both payload methods; the meta and test methods do their own
     * networking.
     */
    private val httpFetcher : ApiManager = ApiManager()
    private val responseParser : ResponseParser = ResponseParser()

    override fun fetchCampaignMeta2(request: MetaRequest): SyncResult {
        var response : ApiResponse? = null
        try {
            val endpoint = NetworkHelper
                .baseUriBuilder()
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("live")
                .appendQueryParameter("unique_id", request.uniqueId)
                .appendQueryParameter("sdk_ver", "" + request.sdkVersion)
                .appendQueryParameter(
                    "os",
                    request.os
                )
            val payload = JSONObject()
            // The request payload is cast to JsonPayload, so any other payload type throws
            // ClassCastException. The catch below logs it and leaves response null, which ends in
            // SyncResult(false).
            payload.put(
                "query_params",
                (request.payload as JsonPayload).json
            )

            NetworkCall(
                NetworkHelper.requestBuilder(
                    endpoint.build(),
                    HttpMethod.POST,
                    request.authToken
                ).setBody(payload)
                    .execute()
            ).call().also { response = it }

        }catch (exception: Exception){
            AppLog.errorWithThrowable("InApp_5.1.00_ApiManager fetchCampaignMeta() : Exception: ",exception)
        }
        try {
            // Only a 200 with a non-null body is parsed. A missing sync_interval falls back to -1,
            // but min_delay_btw_inapps uses getLong, so a missing value throws and the second
            // catch yields SyncResult(false).
            return if (response!=null && (response)?.statusCode == 200 && (response)?.body!= null) {
                val responseJson: JSONObject = response?.body?.let { JSONObject(it) }!!
                SyncResult(
                    true,
                    responseParser.parseSyncCampaigns(responseJson),
                    responseJson.optLong("sync_interval", -1),
                    responseJson.getLong(
                        "min_delay_btw_inapps"
                    )
                )
            } else {
                SyncResult(false)
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable("InApp_5.1.00_ResponseParser parseSyncResponse() : Exception ",e)
        }
        return SyncResult(false)
    }

    override fun parseCampaignPayload2(request: CampaignRequest): CampaignResult {
        val response = httpFetcher.fetchCampaignPayload2(
             request
        )
        // Stays 999 only when the fetch returned null; otherwise it is replaced by the real status
        // before any parsing.
        var statusCode = 999
        return try {
            if (response == null) {
                CampaignResult(statusCode, false)
            } else {
                statusCode = response.statusCode
                if (statusCode == 200 && response.body != null) {
                    val jsonObject = JSONObject(response.body)
                    // getString throws when template_type is missing. The catch then returns the
                    // real status with a third argument of true, which the non-200 path does not
                    // pass.
                    val templateType = jsonObject.getString(
                        "template_type"
                    )
                    // Example: status 200 with template_type POPUP goes to the else branch and
                    // gives CampaignResult(200, true, parseCampaign(json)).
                    if ("SELF_HANDLED" == templateType) {
                        CampaignResult(
                            200,
                            true,
                            responseParser.parseSelfHandled(jsonObject)
                        )

                    } else {
                        CampaignResult(
                            200,
                            true,
                            responseParser.parseCampaign(
                                jsonObject
                            )
                        )
                    }
                } else {
                    CampaignResult(statusCode, false)
                }
            }
        } catch (exception: Exception) {
            AppLog.errorWithThrowable("InApp_5.1.00_ResponseParser parseCampaignPayload() : Exception: ",exception)
            CampaignResult(statusCode, false, true)
        }
    }
    /**
     * Follows the same flow as parseCampaignPayload2 but skips the template_type check and always
     * parses with parseSelfHandled.
     */
    override fun parseSelfHandledCampaign(request: CampaignRequest): CampaignResult {
        val response = httpFetcher.fetchCampaignPayload2(
            request
        )
        var statusCode = 999
        return try {

            if (response == null) {
                CampaignResult(statusCode, false)
            } else {

                statusCode = response.statusCode
                if (statusCode == 200 && response.body != null) {
                    val jsonObject = JSONObject(response.body)
                    CampaignResult(
                        response.statusCode,
                        true,
                        responseParser.parseSelfHandled(jsonObject)
                    )

                } else {
                    CampaignResult(statusCode, false)
                }
            }
        } catch (e: java.lang.Exception) {
            AppLog.errorWithThrowable("InApp_5.1.00_ResponseParser selfHandledCampaignFromResponse() : ",e)
            CampaignResult(statusCode, false, true)
        }
    }
    override fun fetchTestCampaign2(
        request: CampaignRequest
    ): InAppResult {
        var response : ApiResponse? = null
        try {
            // campaignId must be non-null. The !! throws inside the try, so response stays null
            // and the caller gets the no-connection message.
            val endpoint = NetworkHelper.baseUriBuilder()
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("test")
                .appendEncodedPath(request.campaignId!!)
                .appendQueryParameter("sdk_ver", request.sdkVersion.toString())
                .appendQueryParameter(
                    "os",
                    request.os
                )
                .appendQueryParameter("unique_id", request.uniqueId)

            NetworkCall(
                NetworkHelper
                    .requestBuilder( endpoint.build(), HttpMethod.GET, request.authToken)
                    .execute()
            ).call().also { r -> response = r  }
        }catch (exception: Exception){
            AppLog.errorWithThrowable("InApp_5.1.00_ApiManager fetchTestCampaign() : Exception ",exception)
        }

       // A null response means no connection, 200 parses the body, any code from 500 to 599 gives
       // a server message, and other codes read the error text from errorBody.
       return try {
            if (response == null) {
                InAppResult(false, "No Internet Connection.\nPlease connect to internet and try again.")
            } else {
                when (response!!.statusCode) {
                    200 -> {
                        // An empty 200 body counts as a failure with no message.
                        if (SdkUtils.isEmptyString(response!!.body)) {
                            InAppResult(false)
                        } else {
                            val jsonObject = JSONObject(response?.body)
                            if ("SELF_HANDLED" == jsonObject.getString(
                                    "template_type"
                                )
                            ) {
                                InAppResult(
                                    true,
                                    responseParser.parseSelfHandled(jsonObject)
                                )

                            } else {
                                InAppResult(
                                    true,
                                    responseParser.parseCampaign(jsonObject)
                                )
                            }
                        }
                    }
                    in 500..599 -> {
                        InAppResult(
                            false,
                            "Could not reach MoEngage Server.\n Please try again or contact MoEngage Support."
                        )
                    }
                    else -> {
                        // Example: a 404 whose errorBody is {"error":"x"} returns
                        // InAppResult(false, "x"). A null errorBody or a missing error field
                        // throws into the catch, which gives InAppResult(false).
                        val errorObject = JSONObject(response!!.errorBody!!)
                        InAppResult(false, errorObject.getString("error"))
                    }
                }
            }
        }catch (exception: Exception){
           AppLog.errorWithThrowable("InApp_5.1.00_ResponseParser parseTestCampaignResponse() : ",exception)
           InAppResult(false)
       }

    }
}
