// Stand-in for Firebase Auth's provider-call listener, one class for several calls (kind): keeps its client, provider and callback.
package auth.rpc;

public final class EmailListener {

    public final AuthClient client;
    public final String providerId;
    public final CallbackWrapper callback;
    public final int kind;

    public EmailListener(AuthClient client, String providerId, CallbackWrapper callback, int kind) {
        this.client = client;
        this.providerId = providerId;
        this.callback = callback;
        this.kind = kind;
    }
}
