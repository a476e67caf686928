/*
 * A coroutine Job that can also report its cancellation exception.
 */
package app.core;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends Job {

    public CancellationException getCancellationException();
}
