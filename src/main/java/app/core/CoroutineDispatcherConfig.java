/*
 * Builds the coroutine context for a coroutine started in a session scope. It also reads once, at
 * class load, whether the scheduler is on. The context merges the scope's context with the extra
 * context, in debug mode tags it with a sequential CoroutineId, and adds the default dispatcher
 * when no interceptor is set.
 */
package app.core;

import kotlinx.coroutines.CoroutineId;

public final class CoroutineDispatcherConfig {

    public static final boolean schedulerEnabled;

    public static final kotlin.coroutines.CoroutineContext newCoroutineContext(SessionScope sessionScope, kotlin.coroutines.CoroutineContext extraContext) {
        kotlin.coroutines.CoroutineContext combined = sessionScope.getContext().plus(extraContext);
        kotlin.coroutines.CoroutineContext newContext;
        if (DebugFlags.enabled) {
            // Each call draws the next value from the shared counter, so the debug ids go up by
            // one per new context.
            newContext = combined.plus(new CoroutineId(DebugFlags.sequence.incrementAndGet()));
        } else {
            newContext = combined;
        }

        Dispatcher defaultDispatcher = Dispatchers.Default;
        if (combined != defaultDispatcher) {
            kotlin.coroutines.ContinuationInterceptor.Key interceptorTag = kotlin.coroutines.ContinuationInterceptor.Key;
            // Add the default dispatcher only when no interceptor is present
            if (combined.get(interceptorTag) == null) {
                newContext = newContext.plus(defaultDispatcher);
            }
        }
        return newContext;
    }

    static {
        String systemProperty = MiscUtilsKt.getSystemProperty("com.cyvazo.coroutines.scheduler");
        boolean enabled;
        // A missing, empty or "on" value turns the scheduler on and "off" turns it off. Any other
        // value makes class initialization fail with IllegalStateException.
        if (systemProperty == null || systemProperty.equals("") || systemProperty.equals("on")) {
            enabled = true;
        } else if (systemProperty.equals("off")) {
            enabled = false;
        } else {
            throw new IllegalStateException("System property 'com.cyvazo.coroutines.scheduler' has unrecognized value '"
                    + systemProperty + "'");
        }
        schedulerEnabled = enabled;
    }
}
