/*
 * Immutable session identity made of sessionId, an optional projectKey and visitorId, with value
 * equality, hashing and toString. The constructor rejects a null sessionId or visitorId, but
 * projectKey may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SessionData {
    public final String sessionId;
    public final String projectKey;
    public final String visitorId;

    public SessionData(String sessionId, String projectKey, String visitorId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(visitorId, "visitorId");
        this.sessionId = sessionId;
        this.projectKey = projectKey;
        this.visitorId = visitorId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionData)) {
            return false;
        }
        SessionData otherSessionData = (SessionData) other;
        boolean sameSessionId = Intrinsics.areEqual(this.sessionId, otherSessionData.sessionId);
        if (!sameSessionId) {
            return false;
        }
        // areEqual treats two null projectKeys as equal.
        boolean sameProjectKey = Intrinsics.areEqual(this.projectKey, otherSessionData.projectKey);
        if (!sameProjectKey) {
            return false;
        }
        boolean sameVisitorId = Intrinsics.areEqual(this.visitorId, otherSessionData.visitorId);
        if (!sameVisitorId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes (sessionId hash * 31 + projectKey hash) * 31 + visitorId hash, using 0 for a
        // null projectKey; e.g. hashes 1, null and 2 give 961 + 2 = 963.
        int result = this.sessionId.hashCode() * 31;
        int result2 = (result + (this.projectKey == null ? 0 : this.projectKey.hashCode())) * 31;
        return this.visitorId.hashCode() + result2;
    }

    /**
     * A null projectKey prints as the text null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SessionData(sessionId=");
        sb.append(this.sessionId);
        sb.append(", projectKey=");
        sb.append(this.projectKey);
        sb.append(", visitorId=");
        return sb.append(this.visitorId).append(')').toString();
    }
}
