// Stand-in for the session recorder SDK's source of an activity's window events, handed to a window's registration; holds the event tracker.
package app.core;

public final class ActivityWindowSource {

    public final EventTracker eventTracker;

    public ActivityWindowSource(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }
}
