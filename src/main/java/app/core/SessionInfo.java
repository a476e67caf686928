/*
 * Serializes session identity, record index, visitor and project key to a JSON object with
 * upper-case keys. Only projectKey is checked for null; a null sessionId or visitorId is left out
 * of the JSON, since org.json removes a key put with null.
 */
package app.core;

import serialization.JsonConvertible;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final
class SessionInfo implements JsonConvertible {
    public final String sessionId;
    public final int recordIndex;
    public final String visitorId;
    public final String projectKey;

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject()
                    .put("SESSION_ID", this.sessionId)
                    .put("RECORD_INDEX", this.recordIndex)
                    .put("VISITOR_ID", this.visitorId)
                    .put("PROJECT_KEY", this.projectKey);
            Intrinsics.checkNotNullExpressionValue(json, "JSONObject()\n           …(PROJECT_KEY, projectKey)");
            return json;
        } catch (JSONException e) {
            // JSONException is checked, so sneakyThrow rethrows it unchanged without wrapping or a
            // throws clause; the return type only lets this line use throw.
            throw sneakyThrow(e);
        }
    }


    public SessionInfo(String sessionId, int recordIndex, String visitorId, String projectKey) {
        Intrinsics.checkNotNullParameter(projectKey, "projectKey");
        this.sessionId = sessionId;
        this.recordIndex = recordIndex;
        this.visitorId = visitorId;
        this.projectKey = projectKey;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
