package app.core;

import app.functions.ActivityAction;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.runtime.RuntimeChecks;

/**
 * Turns an exception callback into a failed Result2 delivered to onResult.
 */
public final class ErrorResultHandler extends Lambda implements ActivityAction {
    public final ActivityAction<Result2<Unit>, Unit> onResult;

    public ErrorResultHandler(ActivityAction<? super Result2<Unit>, Unit> onResult) {
        super(1);
        this.onResult = (ActivityAction<Result2<Unit>, Unit>) onResult;
    }

    @Override
    public Object invoke(Object obj) {
        Exception exception = (Exception) obj;
        // Only non-null exceptions are accepted; a null argument fails the check.
        RuntimeChecks.checkParameterNotNull(exception, "exception");
        // Code -1 with a null message; the exception itself travels inside the failure.
        this.onResult.invoke(new Result2.Failure(-1, (String) null, exception, 2));
        return Unit.INSTANCE;
    }
}
