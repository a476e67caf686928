package app.reflect

import kotlin.jvm.internal.FunctionBase

/**
 * A function value that reports how many parameters it takes.
 */
internal interface ArityFunction<out R> : FunctionBase<R> {
    /**
     * The arity of this function.
     */
    override val arity: Int
}
