// Stand-in for Firebase Auth's backend result listener, one class for several calls (kind): keeps its client and callback.
package auth.rpc;

public final class ResultListener {

    public final AuthClient client;
    public final CallbackWrapper callback;
    public final int kind;

    public ResultListener(AuthClient client, CallbackWrapper callback, int kind) {
        this.client = client;
        this.callback = callback;
        this.kind = kind;
    }
}
