// Stand-in for Firebase Auth's provider task: keeps its client, request and callback.
package auth.rpc.tasks;

import auth.rpc.AuthClient;
import auth.rpc.CallbackWrapper;

public final class ProviderTask {

    public final AuthClient client;
    public final Object request;
    public final CallbackWrapper callback;

    public ProviderTask(AuthClient client, Object request, CallbackWrapper callback) {
        this.client = client;
        this.request = request;
        this.callback = callback;
    }
}
