// Stand-in for Firebase Auth's backend client: keeps the tasks dispatched and the operations run through it; sends nothing.
package auth.rpc;

import java.util.ArrayList;
import java.util.List;

public final class AuthClient {

    public final AuthBackend backend = new AuthBackend();
    public final List<Object> tasks = new ArrayList<>();

    public void dispatch(String key, Object task) {
        tasks.add(task);
    }

    public void execute(OperationParams params, CallbackWrapper callback) {
        backend.requests.add(params);
    }
}
