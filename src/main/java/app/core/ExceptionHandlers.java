/*
 * Passes a coroutine exception to every CoroutineExceptionHandler found through ServiceLoader,
 * then to the current thread's uncaught-exception handler. A handler that throws does not stop the
 * loop: its failure is reported to the uncaught-exception handler, and the remaining handlers
 * still run.
 */
package app.core;

import java.util.List;
import java.util.ServiceLoader;

/**
 * The application-wide handler for exceptions thrown in coroutines.
 * <p>
 * This mechanism supports multiple delegates that can be registered from multiple libraries in multiple jar/aar modules via the `ServiceLoader` mechanism.
 */
public final class ExceptionHandlers {

    /**
     * Loaded once, when the class initializes, using the handler interface's own class loader, and
     * shared by all calls afterwards.
     */
    public static final List<kotlinx.coroutines.CoroutineExceptionHandler> handlers = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(ServiceLoader.load(kotlinx.coroutines.CoroutineExceptionHandler.class,
            kotlinx.coroutines.CoroutineExceptionHandler.class.getClassLoader()).iterator()));

    public static final void handleCoroutineException(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        for (kotlinx.coroutines.CoroutineExceptionHandler handler : handlers) {
            try {
                handler.handleException(context, throwable);
            } catch (Throwable handlerException) {
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                Throwable exception;
                // When a handler rethrows the original throwable, it is reported unchanged;
                // otherwise it is wrapped with the original attached as suppressed, so both stay
                // visible.
                if (throwable == handlerException) {
                    exception = throwable;
                } else {
                    exception = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                    kotlin.ExceptionsKt.addSuppressed(exception, throwable);
                }
                uncaughtExceptionHandler.uncaughtException(currentThread, exception);
            }
        }
        // Runs after the loop even when there are no handlers, so the exception reaches the
        // uncaught-exception handler at least once.
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
    }
}
