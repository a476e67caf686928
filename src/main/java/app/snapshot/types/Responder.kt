package app.snapshot.types

import ej.Acknowledgement

/**
 * Joins Reply and Acknowledgement over the same type R.
 */
public interface Responder<R> : Reply<R>, Acknowledgement<R>
