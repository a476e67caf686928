package core.async

/**
 * Work handed to WorkRunnable; execute() runs on the executor thread.
 */
fun interface Work {
    fun execute()
}
