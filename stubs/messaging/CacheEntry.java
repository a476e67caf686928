// Stand-in for Firebase Messaging's topic-sync task as PelroTroImageHelper refreshes it: its store's next topic operation and whether a sync is scheduled; scheduling marks it, nothing is sent.
package messaging;

import java.util.ArrayDeque;

public final class CacheEntry {

    public final Store store = new Store();
    public boolean syncScheduled;

    public synchronized void scheduleSync(long delaySeconds) {
        syncScheduled = true;
    }

    public static final class Store {
        public final ArrayDeque<String> operations = new ArrayDeque<>();

        public synchronized String nextOperation() {
            return operations.peek();
        }
    }
}
