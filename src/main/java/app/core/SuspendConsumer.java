/*
 * Suspending single-argument consumer: accept takes a value plus a continuation, in the form that
 * compiled suspend functions use.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendConsumer<T> {
    Object accept(T value, Continuation<? super Unit> continuation);
}
