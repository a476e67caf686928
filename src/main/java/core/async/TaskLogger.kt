package core.async

import app.logging.AppLog

/**
 * Notes in the log each task that has run; the runnables share one instance.
 */
class TaskLogger {
    fun logTask(tag: String) {
        AppLog.verbose("Core_TaskManager logTask() : task done: $tag")
    }

    companion object {
        @JvmStatic
        var instance: TaskLogger? = null
    }
}
