// Stand-in for Firebase Auth's store of running sessions by key, with the callers waiting on each.
package auth.rpc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SessionStore {

    private final Map<String, List<CallbackWrapper>> sessions = new HashMap<>();

    public synchronized boolean contains(String key) {
        return sessions.containsKey(key);
    }

    public synchronized void enqueue(CallbackWrapper callback, String key) {
        sessions.get(key).add(callback);
    }

    public synchronized void remove(String key) {
        sessions.remove(key);
    }

    public long currentTime() {
        return AuthServiceImpl.clock.now();
    }

    public synchronized void put(String key, CallbackWrapper callback, long timeout, boolean persistent) {
        List<CallbackWrapper> waiting = new ArrayList<>();
        waiting.add(callback);
        sessions.put(key, waiting);
    }
}
