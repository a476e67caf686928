package app.core;

import ej.Unit;
import oj.Function1;
import app.reflect.Lambda;
import v.Intrinsics;

/**
 * Stateless callback, shared through INSTANCE, that calls onStart on each LifecycleCallbacks it
 * receives.
 */
public final class SessionCloser extends Lambda implements Function1 {
    public static final SessionCloser INSTANCE = new SessionCloser();

    @Override
    public Object invoke(Object object) {
        LifecycleCallbacks callbacks = (LifecycleCallbacks) object;
        Intrinsics.k(callbacks, "it");
        callbacks.onStart();
        return Unit.INSTANCE;
    }

    public SessionCloser() {
        super(1);
    }
}
