// Stand-in for Firebase Performance's proto record of a session, under the name app.metrics.TraceConverter reads it by.
package rb;

public final class q_2 {

    public final String sessionId;

    public q_2(String sessionId) {
        this.sessionId = sessionId;
    }
}
