// Stand-in for the session recorder SDK's gesture bridge: keeps the gestures, rapid taps and clicks it is handed; sends nothing.
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class DefaultGestureBridge implements WindowCallbacks.GestureBridge {

    public final List<GestureEvent> gestures = new ArrayList<>();
    public final List<RapidTapEvent> rapidTaps = new ArrayList<>();
    public final Clicks session = new Clicks();

    public void onGesture(GestureEvent gesture) {
        gestures.add(gesture);
    }

    public void onRapidTaps(RapidTapEvent event) {
        rapidTaps.add(event);
    }

    public static final class Clicks {
        public final ClickTracker clickTracker = new ClickTracker();
    }

    public static final class ClickTracker {
        public final List<ClickSelector> clicks = new ArrayList<>();

        public void track(ClickSelector selector) {
            clicks.add(selector);
        }
    }
}
