package app.util;

/** Provider that delegates the request to another provider. */
public final class DelegatingProvider<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public final T get() {
        // The delegate must be assigned before get() is called; it can be replaced at any time.
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
