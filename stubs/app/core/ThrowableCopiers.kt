// Stand-ins for the coroutine copies' exception-copy helpers (kotlinx.coroutines' exception constructors and
// CopyableThrowable): each builds a new throwable of the same class through one constructor shape, or
// gives null when that constructor fails.
package app.core

import java.lang.reflect.Constructor

interface ErrorFactory {
    fun create(): Throwable?
}

class MessageCauseCopier(private val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? =
        runCatching { constructor.newInstance(e.message, e) as Throwable }.getOrNull()
}

class CauseCopier(private val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? =
        runCatching { constructor.newInstance(e) as Throwable }.getOrNull()
}

class MessageCopier(private val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? =
        runCatching { (constructor.newInstance(e.message) as Throwable).also { it.initCause(e) } }.getOrNull()
}

class NoArgCopier(private val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? =
        runCatching { (constructor.newInstance() as Throwable).also { it.initCause(e) } }.getOrNull()
}
