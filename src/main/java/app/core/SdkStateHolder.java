/*
 * Groups the SDK lifecycle handler, configuration handler and metrics sink with two thread-safe
 * flags, started and stopped. The constructor rejects a null for any of its four arguments.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final
class SdkStateHolder {
    public final MetricsSink metrics;
    public final SdkLifecycleHandler sdkLifecycleHandler;
    public final ConfigurationHandler configurationHandler;
    /**
     * Both flags begin false; as AtomicBoolean they can be read and flipped with compareAndSet
     * from any thread.
     */
    public final AtomicBoolean started;
    public final AtomicBoolean stopped;


    public SdkStateHolder(SdkLifecycleHandler sdkLifecycleHandler, ConfigurationHandler configurationHandler, SessionManager sessionHandler, MetricsSink metrics) {
        Intrinsics.checkNotNullParameter(sdkLifecycleHandler, "sdkLifecycleHandler");
        Intrinsics.checkNotNullParameter(configurationHandler, "configurationHandler");
        Intrinsics.checkNotNullParameter(sessionHandler, "sessionHandler");
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        this.sdkLifecycleHandler = sdkLifecycleHandler;
        this.configurationHandler = configurationHandler;
        this.metrics = metrics;
        this.started = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
    }
}
