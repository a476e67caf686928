package task2

import android.content.Context
import app.logging.AppLog
import cf.JobTask
import events.registry.SdkConfig
import w2.LogUtils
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

    override fun getTaskType(): String = "SEND_INTERACTION_DATA"

    override fun execute(): TaskResult {
        try {
            AppLog.verbose("$logTag execute() : Executing Task")
            TaskRunner.get().sendInteraction(context, SdkConfig.get().config, jobId)
            // The job is marked complete only after sendInteraction returns; if it throws, the job
            // is left unreleased.
            jobRequest?.let {
                AppLog.verbose("$logTag releaseJobLockIfRequired() : Trying to release job lock.")
                it.owner.jobComplete(jobRequest)
            }
            AppLog.verbose("$logTag execute() : Task Completed")
        } catch (e: java.lang.Exception) {
            LogUtils.logError(StringBuilder(), logTag, " execute() : ", e)
        }

        return taskResult
    }

}
