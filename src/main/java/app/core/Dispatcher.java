/*
 * Base coroutine dispatcher. It sits in a coroutine context as the continuation interceptor and
 * wraps each intercepted continuation in a DispatchedContinuation bound to this dispatcher.
 * Subclasses decide through dispatch where blocks run. When a wrapped continuation is released,
 * any disposable handle in its reusable state is disposed. Element lookup and removal in the
 * context are delegated to the ContinuationInterceptor defaults.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.DisposableHandle;

public abstract class Dispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {
    public static final Key Key = new Key(null);

    public static final class Key extends AbstractCoroutineContextKey<ContinuationInterceptor, Dispatcher> {
        public Key(DefaultConstructorMarker defaultConstructorMarker) {
            // The key's base is ContinuationInterceptor.Key and InstanceFilter is its cast
            // function, so a lookup by this key goes through the interceptor slot of the context.
            super(ContinuationInterceptor.Key, InstanceFilter.INSTANCE);
        }
    }

    /**
     * Subclasses run block on their own threads or queues; context is the context of the coroutine
     * that owns the block.
     */
    public abstract void dispatch(CoroutineContext context, Runnable block);

    public Dispatcher() {
        super(ContinuationInterceptor.Key);
    }

    @Override
    public final <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
        // Each call makes a new wrapper, and releaseInterceptedContinuation expects one of these
        // wrappers back.
        return new DispatchedContinuation<>(this, continuation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return ContinuationInterceptor.DefaultImpls.get(this, key);
    }

    @Override
    public void releaseInterceptedContinuation(Continuation<?> continuation) {
        // This expects a continuation made by interceptContinuation; any other type throws
        // ClassCastException. Only a DisposableHandle state is disposed; other states are ignored.
        Object reusableState = ((DispatchedContinuation) continuation).reusableState;
        if (!(reusableState instanceof DisposableHandle)) {
            reusableState = null;
        }
        DisposableHandle cancellable = (DisposableHandle) reusableState;
        if (cancellable != null) {
            cancellable.dispose();
        }
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return ContinuationInterceptor.DefaultImpls.minusKey(this, key);
    }

    @Override
    public String toString() {
        // Text is the simple class name, an @, and an identity hash from NetworkUtils.
        return getClass().getSimpleName() + "@" + NetworkUtils.identityHash(this);
    }
}
