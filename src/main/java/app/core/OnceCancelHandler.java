/*
 * Attaches to a Job through ScopedHolder and runs the onCancellation callback at most once,
 * however often and from however many threads it is invoked. A compare-and-set on z from 0 to 1
 * through stateUpdater decides which call gets to run it.
 */
package app.core;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.functions.Function1;

public final class OnceCancelHandler extends ScopedHolder<Job> {
    public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "z");
    public final Function1<Throwable, Unit> onCancellation;
    // looked up by name through stateUpdater
    public volatile int z;

    @SuppressWarnings("unchecked")
    public OnceCancelHandler(Job delegate, Function1<? super Throwable, Unit> onCancellation) {
        super(delegate);
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
        this.z = 0;
    }

    @Override
    public Object invoke(Object cause) {
        // Function-style entry point that forwards the cause to cancel.
        cancel((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public void cancel(Throwable cause) {
        if (OnceCancelHandler.stateUpdater.compareAndSet(this, 0, 1)) {
            this.onCancellation.invoke(cause);
        }
    }
}
