// Stand-in for the session recorder SDK's event factory: an event at the given time, or now when the time is negative.
package app.core;

import android.view.View;

public final class EventFactory {

    public static TrackedEvent create(Object context, View view, String type, long time) {
        return new TrackedEvent(time < 0 ? System.currentTimeMillis() : time);
    }
}
