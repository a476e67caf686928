/*
 * Keeps the internal event tags and a list of pending events. It rewrites an event's tags so that
 * they start from a copy of the internal tags, with the event's own values laid over them.
 * isFeatureEnabled tests a bit mask against the configuration's current feature flags.
 */
package app.core;

import app.state.StateTags;
import app.tags.EventTags;
import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class EventMetadataHolder {
    
    public final ConfigurationHandler configurationHandler;
    
    public final EventTags internalEventTag;
    
    /**
     * Starts empty and is not final, so other code may replace the list.
     */
    public ArrayList<EventRecord> pendingEvents;
    /** The screens left out of navigation tracking, read by SessionEventTracker. */
    public final TrackingCallback handlerCallback = new TrackingCallback();
    
    public EventMetadataHolder(@NotNull ConfigurationHandler configurationHandler) {
        Intrinsics.checkNotNullParameter(configurationHandler, "configurationHandler");
        this.configurationHandler = configurationHandler;
        this.internalEventTag = new EventTags(EventTags.EventTagKind.INTERNAL_EVENT);
        this.pendingEvents = new ArrayList<>();
    }
    
    /**
     * An event value replaces an internal value with the same key. An event with null tags ends up
     * with just the internal copy. The result is always of kind INTERNAL_EVENT.
     */
    public final void mergeEventTags(@NotNull EventBase event) {
        StateTags internalTags = internalEventTag.tags;
        EventTags eventTags = event.eventTags;
        StateTags eventTagsState = eventTags == null ? null : eventTags.tags;
        StateTags internalTagsCopy = new StateTags(internalTags, false, 2);
        if (eventTagsState != null) {
            Map<String, Object> tagMap = eventTagsState.values;
            if (tagMap != null) {
                for(Map.Entry<String, Object> entry : tagMap.entrySet()) {
                    Object value = entry.getValue();
                    // marker values are only copied when the internal tags allow them
                    if (!(value instanceof StateTags.TagValue.TagValueMarker) || internalTags.includeMarkers) {
                        internalTagsCopy.values.put(entry.getKey(), value);
                    }
                }
            }
        }
        // The event's previous EventTags object is replaced, not changed.
        event.eventTags = new EventTags(internalTagsCopy, EventTags.EventTagKind.INTERNAL_EVENT);
    }
    
    /**
     * Every bit of j must be set: with flags 0b0110, j = 0b0010 gives true and j = 0b1010 gives
     * false; j = 0 is always true. The handler must be a ConfigurationHandlerImpl for the cast.
     */
    public final boolean isFeatureEnabled(long j) {
        return (((Number) ((ConfigurationHandlerImpl) configurationHandler).featureFlags.get()).longValue() & j) == j;
    }
    
}
