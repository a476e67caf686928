// Stand-in for the session recorder SDK's source of view events, handed to a window's registration; holds the event tracker.
package app.core;

public final class ViewSource {

    public final EventTracker eventTracker;

    public ViewSource(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }
}
