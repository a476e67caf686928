// Stand-in for the session recorder SDK's event tracker as DispatchTask hands it a focus event: the context events are made in and the queue they wait in (kept; nothing sends them).
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class EventTracker {

    public final Object eventContext;

    public final EventQueue eventQueue = new EventQueue();

    public EventTracker(Object eventContext) {
        this.eventContext = eventContext;
    }

    /** As the object graph builds it: events are made in the context of the session event tracker. */
    public EventTracker(SessionEventTracker client, SearchSettingsStub searchSettings, ViewHierarchyCollector collector,
            SessionConfig2 sessionConfig, SearchService searchService) {
        this(client);
    }

    public static final class EventQueue {
        public final List<TrackedEvent> events = new ArrayList<>();

        public synchronized void enqueue(TrackedEvent event) {
            events.add(event);
        }
    }
}
