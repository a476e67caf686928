/*
 * Provides a shared one-argument function that ignores its input and returns null. ThrowableCopier
 * caches it when no constructor fits.
 */
package app.core;

public final class NullCopyTwo extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NullCopyTwo INSTANCE = new NullCopyTwo();

    public NullCopyTwo() {
        super(1);
    }

    @Override
    public Object invoke(Object throwable) {
        return null;
    }
}
