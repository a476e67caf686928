// Stand-in for the session recorder SDK's window-callback parts that TouchTrackingWindowCallback is handed: where touches go (DefaultEventSink), where gestures go (DefaultGestureBridge), and the frame-metrics builder (DefaultBuilder).
package app.core;

public final class WindowCallbacks {

    public interface TouchCallback {
    }

    public interface GestureBridge {
    }

    public interface MetricsBuilder {
    }
}
