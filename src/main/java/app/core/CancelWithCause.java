/*
 * Wraps a Throwable in a one-argument function that passes it to onError of the LifecycleCallbacks
 * it receives; a null argument fails the non-null check and any other type fails the cast.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelWithCause extends Lambda implements Function1 {

    public final Throwable cause;


    public CancelWithCause(Throwable cause) {
        super(1);
        this.cause = cause;
    }

    @Override
    public Unit invoke(Object value) {
        LifecycleCallbacks it = (LifecycleCallbacks) value;
        Intrinsics.checkNotNullParameter(it, "it");
        it.onError(this.cause);
        return Unit.INSTANCE;
    }
}
