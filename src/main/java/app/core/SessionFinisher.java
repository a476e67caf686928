/*
 * Stateless single-argument function, shared through INSTANCE, that calls onStop on the
 * LifecycleCallbacks it receives and returns Unit. A null argument fails the Intrinsics check
 * under the name "it".
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SessionFinisher extends Lambda implements Function1 {
    public static final SessionFinisher INSTANCE = new SessionFinisher();

    @Override
    public Object invoke(Object object) {
        LifecycleCallbacks callbacks = (LifecycleCallbacks) object;
        Intrinsics.checkNotNullParameter(callbacks, "it");
        callbacks.onStop();
        return Unit.INSTANCE;
    }

    public SessionFinisher() {
        super(1);
    }
}
