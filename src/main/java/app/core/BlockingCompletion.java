/*
 * Coroutine that keeps an owning thread and an event loop. When it completes on a different
 * thread, it unparks the owner so a thread parked waiting for the result can resume.
 */
package app.core;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.EventLoop;

import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class BlockingCompletion<T> extends AbstractCoroutine<T> {
    public final Thread owner;
    public final EventLoop parent;

    public BlockingCompletion(CoroutineContext context, Thread thread, EventLoop eventLoop) {
        super(context, true, true);
        this.owner = thread;
        this.parent = eventLoop;
    }

    @Override
    public void afterCompletion(Object obj) {
        // Completing on the owner thread needs no wakeup, because that thread is the one running
        // this code and so is not parked.
        if (Intrinsics.areEqual(Thread.currentThread(), this.owner)) {
            return;
        }
        LockSupport.unpark(this.owner);
    }
}
