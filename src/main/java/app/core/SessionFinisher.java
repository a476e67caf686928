package app.core;

import ej.Unit;
import oj.Function1;
import app.reflect.Lambda;
import v.Intrinsics;

/**
 * Stateless callback, shared through INSTANCE, that calls onStop on each LifecycleCallbacks it is
 * given.
 */
public final class SessionFinisher extends Lambda implements Function1 {
    public static final SessionFinisher INSTANCE = new SessionFinisher();

    @Override
    public Object invoke(Object object) {
        LifecycleCallbacks callbacks = (LifecycleCallbacks) object;
        Intrinsics.k(callbacks, "it");
        callbacks.onStop();
        return Unit.INSTANCE;
    }

    public SessionFinisher() {
        super(1);
    }
}
