/*
 * Reads the finished value of a channel-backed job without waiting: provide inspects the current
 * state once and either returns the value, rethrows the failure or reports that the job is not
 * done.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public class DeferredResult<T> extends ChannelReceiver<T> implements ValueProvider<T> {
    public DeferredResult(CoroutineContext dispatcher, boolean popTimeout) {
        super(dispatcher, popTimeout);
    }

    @Override
    public T provide() {
        Object state = this.getState();
        boolean isComplete = state instanceof EmptyStateBase ^ true;
        if (isComplete) {
            if (state instanceof CloseReason) {
                Throwable reason = ((CloseReason) state).cause;
                // sneakyThrow never returns; the outer throw only lets this branch end without a
                // value, and the stored cause reaches the caller unchanged.
                throw DeferredResult.<RuntimeException>sneakyThrow(reason);
            } else {
                return (T) CompletionResults.unbox(state);
            }
        } else {
            String message = ("This job has not completed yet").toString();
            throw new IllegalStateException(message);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
