/*
 * Coroutine that is given its block when built but runs it only when started. The constructor
 * creates an unintercepted continuation for the block, with this coroutine as both receiver and
 * completion. onStart then launches that continuation.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.intrinsics.CancellableKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class LazyCoroutine extends ErrorLoggingHandler {

    public final Continuation<Unit> continuation;

    public LazyCoroutine(CoroutineContext parent, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        super(parent, false);
        // Unintercepted creation means the block has not been scheduled yet; nothing runs until
        // onStart.
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void onStart() {
        // A cancellable start honours a cancellation that arrives before the first resume.
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
