/*
 * Exposes session state listeners as a Set. The session handler's flow is observed by a
 * UserListObserver through a FlowSource, then wrapped in a FlowBuffer and a FlowCollector. The
 * metrics handler is kept, and the identification tags are read once when the object is built.
 */
package app.core;

import app.flow.FlowBuffer;
import app.flow.FlowCollector;
import app.listener.StateListener;
import app.state.FlowSource;
import app.tags.EventTags;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SessionStateSource implements ListenerProvider {
    
    public final MetricsCollector metrics;
    
    public final FlowCollector<StateListener> sessionStates;
    
    public SessionStateSource(
        @NotNull IdentificationHandler identificationHandler,
        @NotNull SessionHandler sessionHandler,
        @NotNull MetricsCollector metricsHandler
    ) {
        Intrinsics.checkNotNullParameter(identificationHandler, "identificationHandler");
        Intrinsics.checkNotNullParameter(sessionHandler, "sessionHandler");
        Intrinsics.checkNotNullParameter(metricsHandler, "metricsHandler");
        
        metrics = metricsHandler;
        
        EventTags value = identificationHandler.eventTags.getValue();
        
        // The observer receives this while sessionStates is still unassigned.
        sessionStates = new FlowCollector<>(
            new FlowBuffer<>(
                new FlowSource<>(
                    sessionHandler.sessionFlow,
                    new UserListObserver(this)
                )
            )
        );
    }
    
    @NotNull
    @Override
    public Set<StateListener> getListeners() {
        // Returns the collector itself, which serves as the listener Set.
        return sessionStates;
    }
    
}
