package app.snapshot.types

import kotlin.reflect.KCallable

/**
 * Joins KCallable and Function over the same type R.
 */
public interface Responder<R> : KCallable<R>, Function<R>
