/*
 * Abstract base that only passes its job up to ScopedBase and adds nothing else.
 */
package app.core;

import kotlinx.coroutines.Job;

public abstract class ScopedHolder<J extends Job> extends ScopedBase<J> {

    public ScopedHolder(J job) {
        super(job);
    }
}
