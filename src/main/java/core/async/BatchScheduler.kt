package core.async

/**
 * Hands batch-data tasks to the shared TaskExecutor; callers share one instance.
 */
class BatchScheduler {
    fun addTask(task: BaseTask) {
        TaskExecutor.getInstance().submit(task)
    }

    companion object {
        @JvmStatic
        var instance: BatchScheduler? = null
    }
}
