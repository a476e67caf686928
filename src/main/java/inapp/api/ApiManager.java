/*
 * Fetches the payload of one in-app campaign with a single POST request. The URL ends in the
 * campaign id under a fixed live campaigns path and carries the unique id, SDK version and
 * platform as query parameters. The JSON body holds the optional trigger event, the query params
 * and an optional screen name. Any exception while building or executing the call is logged and
 * becomes a null result, so callers must handle null.
 */
package inapp.api;

import android.net.Uri;

import json.JsonPayload;
import app.logging.AppLog;
import model.CampaignRequest;
import network.NetworkCall;
import network.NetworkRequest;
import network.NetworkResponse;
import response.ApiResponse;
import app.util.CoreUtils;
import utils.NetworkHelper;

/**
 * Api call manager for InApp
 */
public class ApiManager {

    public ApiResponse fetchCampaignPayload(CampaignRequest request) {
        try {
            // The campaign id goes through appendEncodedPath, so it is appended as given, whereas
            // the query parameter values are encoded by the builder.
            Uri.Builder builder = NetworkHelper.getBaseUriBuilder().appendEncodedPath("v3/campaigns/inapp/")
                    .appendEncodedPath("live").appendEncodedPath(request.campaignId)
                    .appendQueryParameter("unique_id", request.uniqueId).appendQueryParameter("sdk_ver", String.valueOf(request.sdkVersion))
                    .appendQueryParameter("os", request.platform);

            JsonPayload requestPayloadObj = new JsonPayload(7, null);
            // The trigger event is optional; when present, its name, time and attributes are
            // nested under "event".
            if (request.triggerEvent != null) {
                JsonPayload eventPayloadObj = new JsonPayload(7, null);
                eventPayloadObj.jsonObject.put("name", request.triggerEvent.name);
                eventPayloadObj.jsonObject.put("time", request.triggerEvent.time);
                eventPayloadObj.jsonObject.put("attributes", request.triggerEvent.attributes);
                requestPayloadObj.jsonObject.put("event", eventPayloadObj.jsonObject);
            }
            // queryParams must be non-null; a null here throws, and the catch below returns null.
            requestPayloadObj.jsonObject.put("query_params", request.queryParams.jsonObject);
            // "screen_name" is omitted whenever CoreUtils.isBlank reports it empty.
            if (!CoreUtils.isBlank(request.screenName)) {
                requestPayloadObj.jsonObject.put("screen_name", request.screenName);
            }

            NetworkRequest networkRequest = NetworkHelper.createRequestBuilder(builder.build(), NetworkRequest.HttpMethod.POST,
                    request.appId);
            // The body is set before build() so that the built request carries the JSON payload.
            networkRequest.body = requestPayloadObj.jsonObject;
            NetworkResponse networkResponse = networkRequest.build();

            return new NetworkCall(networkResponse).execute();
        } catch (Exception e) {
            AppLog.errorWithThrowable("InApp_5.1.00_ApiManager fetchCampaignPayload() : Exception ", e);
            return null;
        }
    }

    /** The payload fetch as CampaignApiImpl calls it. */
    public ApiResponse fetchCampaignPayload2(CampaignRequest request) {
        return fetchCampaignPayload(request);
    }

}
