// Stand-in for the session recorder SDK's frame-metrics listener registered on each window: counts the frames it is told of.
package app.core;

import android.view.FrameMetrics;
import android.view.Window;
import java.util.concurrent.atomic.AtomicLong;

public final class FrameMetricsCollector implements Window.OnFrameMetricsAvailableListener {

    public static final FrameMetricsCollector INSTANCE = new FrameMetricsCollector();

    public final AtomicLong frames = new AtomicLong();

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        frames.incrementAndGet();
    }
}
