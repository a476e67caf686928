/*
 * Runs a retryable task that sends interaction data through TaskRunner with the current SDK
 * config, then reports the job as complete to its listener. A failure is logged rather than
 * rethrown, and taskResult is returned either way.
 */
package task2

import android.content.Context
import app.logging.AppLog
import model.JobTask
import events.registry.SdkConfig
import core.async.BaseTask
import core.async.TaskResult

/**
 * Executes TaskRunner to sent the Send Interaction Request data.
 */
class SendInteractionDataTask(
    context: Context, val jobRequest: JobTask?, val jobId: Int
) : BaseTask(context) {

    private val logTag: String = "Core_SendInteractionDataTask"

    override fun isRetryable(): Boolean = true

    override fun getTaskTag(): String = "SEND_INTERACTION_DATA"

    override fun execute(): TaskResult {
        try {
            AppLog.verbose("$logTag execute() : Executing Task")
            // When queued by BatchDataTask, jobId carries that task's retryCount.
            TaskRunner.get().sendInteraction(context, SdkConfig.getConfig(), jobId)
            // A null request has no listener to notify. If sending throws, jobComplete is skipped.
            jobRequest?.let {
                AppLog.verbose("$logTag releaseJobLockIfRequired() : Trying to release job lock.")
                it.completionListener.jobComplete(jobRequest)
            }
            AppLog.verbose("$logTag execute() : Task Completed")
        } catch (e: java.lang.Exception) {
            AppLog.errorWithThrowable("$logTag execute() : ", e)
        }

        return taskResult
    }

}
