package core.async

/**
 * Prepares the task, then logs its tag through a shared TaskLogger created on first use.
 */
class TaskLogRunnable(task: Task) : Runnable {
    private val task: Task
    
    init {
        this.task = task
    }
    
    override fun run() {
        task.prepare()
        // Lazily create the shared logger instance
        val logger = TaskLogger.instance ?: synchronized(TaskLogger::class.java) {
            // Re-checks under the lock so a thread that waited reuses a logger another thread just
            // created.
            val created = TaskLogger.instance ?: TaskLogger()
            TaskLogger.instance = created
            created
        }
        logger.logTask(task.taskTag)
    }
}
