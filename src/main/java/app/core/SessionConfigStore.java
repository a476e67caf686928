package app.core;

import app.runtime.RuntimeChecks;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * All sessions live in one map under a single settings key, reloaded on every access.
 */
public final class SessionConfigStore {
    public final ReentrantLock lock;
    public final Marker2 storage;

    public SessionConfigStore(Marker2 storage) {
        this.storage = storage;
        this.lock = new ReentrantLock();
    }

    public final RecordingSetup getSession(String sessionId) {
        RuntimeChecks.checkParameterNotNull(sessionId, "sessionId");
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
        RuntimeChecks.checkParameterNotNull(sessionId, "sessionId");
        Lock lock = this.lock;
        // Load, modify and save run under one lock so concurrent puts do not overwrite each
        // other's entries.
        lock.lock();
        try {
            RecordingConfigMap loadSessions = loadSessions();
            loadSessions.put(sessionId, session);
            ((SettingsStorage) this.storage).save(loadSessions, "SDK_SETTINGS_SESSION_CONFIGURATION_STORAGE");
        } finally {
            lock.unlock();
        }

    }

    public final RecordingConfigMap loadSessions() {
        Marker2 storage = this.storage;
        RecordingConfigMap.Deserializer deserializer = RecordingConfigMap.Deserializer;
        RecordingConfigMap sessions = ((SettingsStorage) storage).get("SDK_SETTINGS_SESSION_CONFIGURATION_STORAGE", deserializer);
        // When nothing is stored yet, a new empty map is returned instead of null.
        return sessions == null ? new RecordingConfigMap() : sessions;
    }
}
