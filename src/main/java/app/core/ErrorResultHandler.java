/*
 * Adapts an exception callback into a Result2 failure callback: each exception passed in is
 * wrapped and forwarded to onResult.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResultHandler extends Lambda implements Function1 {
    public final Function1<Result2<Unit>, Unit> onResult;

    public ErrorResultHandler(Function1<? super Result2<Unit>, Unit> onResult) {
        super(1);
        this.onResult = (Function1<Result2<Unit>, Unit>) onResult;
    }

    @Override
    public Object invoke(Object obj) {
        Exception exception = (Exception) obj;
        // A null argument throws here, before onResult is reached.
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Wraps the exception with code -1 and no ResponseError; the trailing 2 is passed
        // unchanged.
        this.onResult.invoke(new Result2.Failure(-1, (ResponseError) null, exception, 2));
        return Unit.INSTANCE;
    }
}
