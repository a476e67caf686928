package app.core;

import java.util.concurrent.CancellationException;

/**
 * A Continuation that can report the CancellationException it was cancelled with.
 */
public interface CancellableJob extends Continuation {

    public CancellationException getCancellationException();
}
