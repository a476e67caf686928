package app.reflect

/**
 * A function value that reports how many parameters it takes.
 */
internal interface ArityFunction<out R> : Function<R> {
    /**
     * The arity of this function.
     */
    val arity: Int
}
