/*
 * A singleton CoroutineScope with an empty context, so coroutines started in it have no parent Job
 * and use the default dispatcher.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatcherProvider implements CoroutineScope {

    public static final DispatcherProvider INSTANCE = new DispatcherProvider();

    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
