/*
 * Provides a shared one-argument function that ignores its input and returns null. ThrowableCopier
 * caches it for classes with extra instance fields.
 */
package app.core;

public final class NullCopyOne extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NullCopyOne INSTANCE = new NullCopyOne();

    public NullCopyOne() {
        super(1);
    }

    @Override
    public Object invoke(Object throwable) {
        return null;
    }
}
