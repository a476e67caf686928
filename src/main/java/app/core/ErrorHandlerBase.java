package app.core;

import app.functions.ActivityAction;

/**
 * A base for handlers that both act on activities and receive errors.
 */
public abstract class ErrorHandlerBase implements ConfigMarker, ActivityAction {
    
    public abstract void handleError(Throwable th);
    
}
