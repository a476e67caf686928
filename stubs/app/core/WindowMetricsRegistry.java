// Stand-in for the session recorder SDK's registry of frame-metrics listeners, one per window, and when each was registered; TouchTrackingWindowCallback drops a window's listener on detach.
package app.core;

import android.view.Window;
import java.util.WeakHashMap;

public final class WindowMetricsRegistry {

    public static WeakHashMap<Window, Window.OnFrameMetricsAvailableListener> listeners = new WeakHashMap<>();

    public static WeakHashMap<Window, Long> registrationTimes = new WeakHashMap<>();
}
