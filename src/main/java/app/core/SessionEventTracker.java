/*
 * Turns activity, fragment and network happenings into events on the current session. Navigation
 * events go through recordEvent, which pairs ENTER and EXIT by name to compute durations, merges
 * shared tags from the metadata holder and sends the event; network events and ANR reports are
 * instead appended to the session's lists. Each path does nothing when no session is current.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import app.tags.EventTags;
import kotlin.jvm.internal.Intrinsics;

public final class SessionEventTracker {

    public final SessionHandler sessionHandler;
    public final EventMetadataHolder trackingHandler;
    /**
     * Last ENTER time in milliseconds per event name; entries are overwritten by a later ENTER and
     * not removed on EXIT.
     */
    public HashMap<String, Long> timestamps;

    public final Session currentSession() {
        return SessionHandler.getSession(sessionHandler, (Identity)null, 1);
    }

    public final void recordEvent(String name, ActivityEvent.ActivityState type, EventTags eventTags) {
        String message;
        Long time;
        // Duration stays -1 unless a matching ENTER exists, e.g. ENTER at 1000 and EXIT at 1500
        // give 500.
        long l = -1L;
        long time2 = System.currentTimeMillis();
        switch (type) {
            case ENTER: {
                this.timestamps.put(name, time2);
                break;
            }
            case EXIT: {
                // Without a stored ENTER the case logs a warning and runs on to the end of the
                // switch, leaving the duration unset.
                if ((time = this.timestamps.get(name)) != null) {
                    l = time2 - time;
                    break;
                }
                message = "Tracking " + name + " EXIT navigation event without matching ENTER event. Duration will be unset.";
                Logger.INSTANCE.log(134217728L, LogLevel.WARN, "API", message);
            }
        }
        // Timestamps are kept even when no session exists, so a later EXIT can still be timed.
        Session session = this.currentSession();
        if (session != null) {
            ActivityEvent event = new ActivityEvent(name, type, l, time2, null);
            this.trackingHandler.mergeEventTags(event);
            NetworkUtils.sendEvent(session.projectKey, event);
        }
    }

    /**
     * Not gated by any feature bit, unlike the other add and track methods.
     */
    public final void addCustomEvent(AnrReport event) {
        Session session = this.currentSession();
        if (session != null) {
            this.trackingHandler.mergeEventTags(event);
            session.anrReports.add(event);
        }
    }

    public SessionEventTracker(SessionHandler sessionHandler, EventMetadataHolder trackingHandler) {
        super();
        Intrinsics.checkNotNullParameter(sessionHandler, "sessionHandler");
        Intrinsics.checkNotNullParameter(trackingHandler, "trackingHandler");
        this.sessionHandler = sessionHandler;
        this.trackingHandler = trackingHandler;
        this.timestamps = new HashMap<String, Long>();
    }

    public final void trackFragment(Fragment fragment, ActivityEvent.ActivityState eventState) {
        // Feature bit 2 gates fragments, 1 activities and 4 network events; classes in the
        // exclusion list are skipped.
        if (this.trackingHandler.isFeatureEnabled(2L)) {
            if (!((TrackingCallback) this.trackingHandler.handlerCallback).excludedFragments.excluded.contains(fragment.getClass()))
                this.recordEvent(fragment.getClass().getSimpleName(), eventState, null);
        }
    }

    public final void trackActivity(Activity activity, ActivityEvent.ActivityState eventState) {
        if (this.trackingHandler.isFeatureEnabled(1L)) {
            if (!((TrackingCallback) this.trackingHandler.handlerCallback).excludedActivities.excluded.contains(activity.getClass()))
                this.recordEvent(NetworkUtils.getActivityName(activity), eventState, null);
        }
    }

    public final void addNetworkEvent(TrackedEvent event) {
        if (this.trackingHandler.isFeatureEnabled(4L)) {
            Session session = this.currentSession();
            if (session != null) {
                this.trackingHandler.mergeEventTags(event);
                session.trackedEvents.add(event);
            }
        }
    }
}
