package app.core;

/**
 * Supplies a value of type T on demand, and is also a Continuation.
 */
public interface ValueProvider<T> extends Continuation {
    
    T provide();

}
