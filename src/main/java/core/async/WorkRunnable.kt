package core.async

import app.logging.AppLog

/**
 * Runs a Work item and logs any Exception via AppLog; non-Exception throwables still propagate.
 */
class WorkRunnable(private val executors: ExecutorHolder, private val work: Work) : Runnable {
    override fun run() {
        try {
            work.execute()
        } catch (throwable: Exception) {
            AppLog.errorWithThrowable("Core_AsyncHandler runWork() : ", throwable)
        }
    }
}
