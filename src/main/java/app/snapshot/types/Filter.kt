package app.snapshot.types

/**
 * matches takes Any?, so callers may pass null or values that are not of type T.
 */
public interface Filter<T> : Predicate {
    public fun matches(value: Any?): Boolean
}
