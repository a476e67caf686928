package core.async

/**
 * Same steps as TaskLogRunnable: prepare the task, then log its tag via the lazily created shared
 * TaskLogger.
 */
class TaskStopRunnable(task: Task) : Runnable {
    private val task: Task
    
    init {
        this.task = task
    }
    
    override fun run() {
        task.prepare()
        // Lazily create the shared logger instance
        val logger = TaskLogger.instance ?: synchronized(TaskLogger::class.java) {
            val created = TaskLogger.instance ?: TaskLogger()
            TaskLogger.instance = created
            created
        }
        logger.logTask(task.taskTag)
    }
}
