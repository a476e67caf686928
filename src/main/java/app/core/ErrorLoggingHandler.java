package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public class ErrorLoggingHandler extends ChannelReceiver<Unit> {
    
    /**
     * The constructor only forwards both arguments to the receiver.
     */
    public ErrorLoggingHandler(CoroutineContext context, boolean deliverErrors) {
        super(context, deliverErrors);
    }
    
    @Override
    public boolean handleException(@NotNull Throwable throwable) {
        // Every throwable goes to the uncaught-exception logger, and true is always returned.
        NetworkUtils.handleUncaughtException(logger, throwable);
        
        return true;
    }
    
}
