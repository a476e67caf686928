/*
 * Single-argument function that takes a coroutine context element and returns it when it is a
 * ContextElement, or null otherwise. ContextElement's static block passes INSTANCE to Intrinsics
 * together with Dispatcher.Key.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeyCast extends Lambda implements Function1 {
    public static final KeyCast INSTANCE = new KeyCast();

    @Override
    public Object invoke(Object object) {
        CoroutineContext.Element element = (CoroutineContext.Element) object;
        return (ContextElement) (!(element instanceof ContextElement) ? null : element);
    }

    public KeyCast() {
        super(1);
    }
}
