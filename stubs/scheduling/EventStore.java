// Stand-in for Google datatransport's event store and upload scheduler, as PelroTroImageHelper reschedules the stored events: the store keeps events, the scheduler keeps what it is asked to schedule; nothing is sent.
package scheduling;

import events.EventRecord;
import java.util.ArrayList;
import java.util.List;

public final class EventStore {

    public final Store store = new Store();
    public final Scheduler scheduler = new Scheduler();

    public static final class Store {
        public final List<EventRecord> entries = new ArrayList<>();

        public synchronized List<EventRecord> loadActiveEntries() {
            return new ArrayList<>(entries);
        }
    }

    public static final class Scheduler {
        public final List<EventRecord> scheduled = new ArrayList<>();

        public synchronized void schedule(EventRecord event, int attempt) {
            scheduled.add(event);
        }
    }
}
