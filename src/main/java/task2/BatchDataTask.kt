/*
 * Runs a retryable background step that processes batch work through TaskRunner, resets the shared
 * batch counter and, on a forced sync, queues a send task. Both shared singletons are created
 * lazily with double-checked locking on their class objects. An exception is logged rather than
 * thrown, and taskResult is returned either way.
 */
package task2

import android.content.Context
import app.logging.AppLog
import model.JobTask
import oe.BatchStateHolder
import core.async.BaseTask
import core.async.BatchScheduler
import core.async.TaskResult

/**
 * Runs the batch step of TaskRunner and, when [forceSync] is set,
 * schedules SendInteractionDataTask to send the data.
 */
class BatchDataTask(
    context: Context, val forceSync: Boolean, val request: JobTask?, val retryCount: Int
) : BaseTask(context) {
    private val logTag = "Core_BatchDataTask"

    override fun isRetryable(): Boolean = true

    override fun getTaskTag(): String = "BATCH_DATA"

    override fun execute(): TaskResult {

        try {
            AppLog.verbose("$logTag execute() : executing task")
            TaskRunner.get().process(context)
            // The second null check inside the lock stops two threads from each creating a holder.
            val batchState = BatchStateHolder.instance ?: synchronized(BatchStateHolder::class.java) {
                val current = BatchStateHolder.instance ?: BatchStateHolder(context)
                BatchStateHolder.instance = current
                current
            }
            // Zeroes the shared counter only after process() returns without throwing.
            batchState.batchCount = 0
            if (forceSync) {
                val scheduler = BatchScheduler.instance ?: synchronized(BatchScheduler::class.java) {
                    val current = BatchScheduler.instance ?: BatchScheduler()
                    BatchScheduler.instance = current
                    current
                }
                scheduler.addTask(SendInteractionDataTask(context, request, retryCount))
            }
            AppLog.verbose("$logTag execute() : completed task")
        } catch (e: Exception) {
            AppLog.errorWithThrowable("$logTag execute() : ", e)
        }
        return taskResult
    }
}
