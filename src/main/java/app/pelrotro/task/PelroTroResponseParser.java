/*
 * Turns the data object of a JSON payload into a flat string map, tagged with its push source and
 * with whether it came from app open.
 */
package app.pelrotro.task;

import app.logging.AppLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PelroTroResponseParser {
    public final Map<String, String> payloadToMap(JSONObject payload, boolean fromAppOpen) {
        try {
            if (!payload.has("data")) {
                // A payload without data, or any JSONException while reading it, yields null
                // rather than an empty map.
                return null;
            }
            JSONObject inboxObject = payload.getJSONObject("data");
            HashMap<String, String> map = new HashMap<>(inboxObject.length());
            Iterator<String> keys = inboxObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, inboxObject.getString(key));
            }
            // These entries are added after the copy, so they replace any same-named keys from
            // data. For example, fromAppOpen true adds from_appOpen=true.
            map.put("moe_push_source", "remote_inbox");
            map.put("from_appOpen", Boolean.toString(fromAppOpen));
            return map;
        } catch (JSONException e) {
            AppLog.errorWithThrowable("PelroTro_3.1.00_ResponseParser jsonPayloadToMap() : Exception ", e);
            return null;
        }
    }
}
