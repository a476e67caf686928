/*
 * Turns a tagged response into a Result2 and hands it to the wrapped callback. Success carries
 * Unit, and failure carries the error deserialized from the response label. Both keep the response
 * id.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResponseContinuation extends Lambda<Unit> implements Function1<Tagged, Unit> {

    public final Function1<? super Result2<Unit>, Unit> continuation;

    public ResponseContinuation(Function1<? super Result2<Unit>, Unit> continuation) {
        // Arity 1 matches the single Tagged argument.
        super(1);
        this.continuation = continuation;
    }

    @Override
    public Unit invoke(Tagged response) {
        Tagged response2 = response;
        // Success or failure is decided only by NetworkUtils.isSuccessful; the label is
        // deserialized only on failure.
        this.continuation.invoke(NetworkUtils.isSuccessful(response2) ? new Result2.Success<Unit>(response2.id, Unit.INSTANCE) : (Result2<Unit>) new Result2.Failure(response2.id, (ResponseError) ResponseError.deserializer.deserialize(response2.label), null, 4));
        return Unit.INSTANCE;
    }
}
