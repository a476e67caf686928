/*
 * Keeps per-session RecordingSetup entries in one map, persisted in Environment storage under a
 * single key. Every read or write reloads the whole map from storage, and writes save it back, all
 * while holding the lock.
 */
package app.core;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SessionConfigStore {
    public final ReentrantLock lock;
    public final Environment storage;

    public SessionConfigStore(Environment storage) {
        this.storage = storage;
        this.lock = new ReentrantLock();
    }

    public final RecordingSetup getSession(String sessionId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Lock lock = this.lock;
        lock.lock();
        try {
            RecordingConfigMap loadSessions = loadSessions();
            return (RecordingSetup) loadSessions.get(sessionId);
        } finally {
            lock.unlock();
        }
    }

    public final void putSession(String sessionId, RecordingSetup session) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Lock lock = this.lock;
        lock.lock();
        try {
            // Read, modify and save all run under the lock, so two concurrent puts on this
            // instance cannot both start from the same old map and lose one update.
            RecordingConfigMap loadSessions = loadSessions();
            loadSessions.put(sessionId, session);
            this.storage.save(loadSessions, "SDK_SETTINGS_SESSION_CONFIGURATION_STORAGE");
        } finally {
            lock.unlock();
        }

    }

    public final RecordingConfigMap loadSessions() {
        Environment storage = this.storage;
        RecordingConfigMap.Deserializer deserializer = RecordingConfigMap.Deserializer;
        RecordingConfigMap sessions = storage.get("SDK_SETTINGS_SESSION_CONFIGURATION_STORAGE", deserializer);
        // When nothing is stored yet this yields a new empty map, so the first put creates the
        // stored entry.
        return sessions == null ? new RecordingConfigMap() : sessions;
    }
}
