/*
 * Declares a classifier that decides whether any value matches it.
 */
package app.snapshot.types

import kotlin.reflect.KClassifier

public interface Filter<T> : KClassifier {
    public fun matches(value: Any?): Boolean
}
