package app.core;

/**
 * Returning true from shouldIgnore means the throwable is ignored.
 */
public interface ThrowableFilter extends Disposable {

    boolean shouldIgnore(Throwable throwable);
}
