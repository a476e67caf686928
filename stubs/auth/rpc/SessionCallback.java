// Stand-in for Firebase Auth's callback that answers everyone waiting on one session.
package auth.rpc;

public final class SessionCallback {

    public final SessionStore sessions;
    public final CallbackWrapper callback;
    public final String key;

    public SessionCallback(SessionStore sessions, CallbackWrapper callback, String key) {
        this.sessions = sessions;
        this.callback = callback;
        this.key = key;
    }
}
