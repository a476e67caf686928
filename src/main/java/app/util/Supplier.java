/*
 * Hands out a value of type T from its get method.
 */
package app.util;

public interface Supplier<T> {

    public abstract T get();
}
