/*
 * Offers the session handler's sessions to ItemsSource callers as a Set. The sessions pass through
 * a FlowSource using a SessionMapper bound to this provider, then a FlowBuffer, then a
 * FlowCollector, which is what gets returned.
 */
package app.core;

import java.util.Set;

import app.state.FlowSource;
import app.flow.FlowBuffer;
import app.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;

public final class SessionSetProvider implements ItemsSource {
    public final MetricsCollector metricsHandler;
    public final FlowCollector<Session> sessions;

    public SessionSetProvider(SessionHandler sessionHandler, MetricsCollector metricsCollector) {
        Intrinsics.checkNotNullParameter(sessionHandler, "sessionHandler");
        Intrinsics.checkNotNullParameter(metricsCollector, "metricsHandler");
        this.metricsHandler = metricsCollector;
        // metricsHandler is assigned before this chain is built, so it is already set when the
        // SessionMapper receives this.
        this.sessions = new FlowCollector<>(new FlowBuffer<>(new FlowSource<>(sessionHandler.sessions, new SessionMapper(this))));
    }

    @Override
    public Set items() {
        // Returns the collector itself as the Set, not a copy, so every caller shares the same
        // instance.
        return this.sessions;
    }
}
