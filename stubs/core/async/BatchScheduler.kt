// Stand-in for MoEngage core's batch scheduler: hands each added task to the task executor.
package core.async

/**
 * Hands batch-data tasks to the shared TaskExecutor; callers share one instance.
 */
class BatchScheduler {
    fun addTask(task: BaseTask) {
        TaskExecutor.getInstance().submit(task)
    }

    companion object {
        @JvmField
        var instance: BatchScheduler? = null
    }
}
