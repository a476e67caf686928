/*
 * Marker interface that adds no members to Kotlin's Continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendContinuation<T> extends Continuation<T> {}
