/*
 * Abstract base for error handlers that are also one-argument Kotlin functions and config markers.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public abstract class ErrorHandlerBase implements ConfigMarker, Function1 {
    
    public abstract void handleError(Throwable th);
    
}
