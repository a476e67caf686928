// Stand-in for Firebase Performance's session of a trace (its session id), under the name app.metrics.TraceConverter reads it by; b turns a list of sessions into their proto records (none when the list is empty).
package lb;

import java.util.List;
import rb.q_2;

public final class j_2 {

    public final String sessionId;

    public j_2(String sessionId) {
        this.sessionId = sessionId;
    }

    public static q_2[] b(List<j_2> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        q_2[] records = new q_2[sessions.size()];
        for (int i = 0; i < records.length; i++) {
            records[i] = new q_2(sessions.get(i).sessionId);
        }
        return records;
    }
}
