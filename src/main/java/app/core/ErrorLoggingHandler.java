/*
 * A Unit coroutine that passes its uncaught job exceptions, with its context, to
 * ExceptionHandlers.
 */
package app.core;

import kotlinx.coroutines.AbstractCoroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public class ErrorLoggingHandler extends AbstractCoroutine<Unit> {
    
    public ErrorLoggingHandler(CoroutineContext context, boolean deliverErrors) {
        super(context, true, deliverErrors);
    }
    
    @Override
    public boolean handleJobException(@NotNull Throwable throwable) {
        ExceptionHandlers.handleCoroutineException(getContext(), throwable);
        
        // Returning true tells the job machinery the exception has been handled.
        return true;
    }
    
}
