package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatcherProvider implements SessionScope {

    public static final DispatcherProvider INSTANCE = new DispatcherProvider();

    /**
     * An empty context adds no elements, so combining it with another context leaves that context
     * unchanged.
     */
    @Override
    public CoroutineContext getDispatcher() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
