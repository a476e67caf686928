/*
 * Adapts a callback taking Result2 into an untyped one-argument function: invoke casts its
 * argument to Result2, forwards it and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsumerWrapper extends Lambda implements Function1 {

    public final Function1<Result2<ResultValue>, Unit> callback;

    public ConsumerWrapper(Function1<? super Result2<ResultValue>, Unit> callback) {
        super(1);
        this.callback = (Function1<Result2<ResultValue>, Unit>) (Function1) callback;
    }

    @Override
    public Unit invoke(Object value) {
        Result2 it = (Result2) value;
        // A null argument throws here before the callback runs.
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(it);
        return Unit.INSTANCE;
    }
}
