package app.core;

/**
 * Cached for classes with no usable constructor; always returns null.
 */
public final class NullCopyTwo extends pj.j_2 implements oj.l_2 {
    public static final NullCopyTwo INSTANCE = new NullCopyTwo();

    public NullCopyTwo() {
        super(1);
    }

    @Override
    public Object m(Object throwable) {
        return null;
    }
}
