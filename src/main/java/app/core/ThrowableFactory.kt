/*
 * Wraps a throwable by passing it as the sole argument to the given constructor, returning null if
 * construction fails.
 */
package app.core

import java.lang.reflect.Constructor

class ThrowableFactory(private val constructor: Constructor<*>) : (Throwable) -> Throwable? {

    override operator fun invoke(throwable: Throwable): Throwable? {
        return runCatching {
            constructor.newInstance(*arrayOf(throwable)) as Throwable
        }.getOrNull()
    }
}
