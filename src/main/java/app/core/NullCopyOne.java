package app.core;

/**
 * Cached for classes that declare extra instance fields; always returns null.
 */
public final class NullCopyOne extends pj.j_2 implements oj.l_2 {
    public static final NullCopyOne INSTANCE = new NullCopyOne();

    public NullCopyOne() {
        super(1);
    }

    @Override
    public Object m(Object throwable) {
        return null;
    }
}
