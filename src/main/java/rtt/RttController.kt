/*
 * Schedules a background sync job through JobScheduler when the app goes to the background, and
 * hands job tasks to the shared TaskExecutor. Registering with ListenerRegistry happens when the
 * object is first used, and background events then reach runIfEnabled. Scheduling needs both the
 * RTT settings flag and the SDK config flag, while dispatching checks only the settings flag.
 * Exceptions from the checks and from scheduling are logged rather than thrown.
 */
package rtt

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.logging.AppLog
import app.task.SdkTask
import com.moengage.rtt.internal.RttSyncJob
import core.async.TaskExecutor
import events.registry.ListenerRegistry
import events.registry.SdkConfig
import java.util.concurrent.TimeUnit
import model.JobTask
import listener.AppBackgroundListener
import settings.RttSettings
import app.util.CoreUtils

object RttController : AppBackgroundListener {

    @JvmField
    var enabled: Boolean = false

    /**
     * Runs once, on first access to the object, so no background event arrives before something
     * touches RttController.
     */
    init {
        ListenerRegistry.getInstance().addEventListener(this)
    }

    override fun onAppBackground(context: Context) {
        try {
            AppLog.verbose("RTT_1.1.00_RttController onAppBackground() : ")
            runIfEnabled(context = context)
        } catch (e: Exception) {
            AppLog.errorWithThrowable("RTT_1.1.00_RttController onAppBackground() : ", e)
        }
    }

    fun runIfEnabled(context: Context) {
        try {
            // Both flags must be true; if either is false, no job is scheduled and nothing is
            // logged.
            if (RttSettings.config.enabled && SdkConfig.getConfig().rtt.enabled) {
                scheduleFetchJob(context, RttSettings.config.intervalMillis)
            }
        } catch (e: Exception) {
            AppLog.errorWithThrowable("RTT_1.1.00_RttController onAppBackground() : ", e)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("MissingPermission")
    fun scheduleFetchJob(context: Context, intervalMillis: Long) {
        val componentName = ComponentName(context, RttSyncJob::class.java)
        // Every call uses the same job ID, so a new schedule replaces any pending job with that ID
        // rather than adding a second one.
        val jobInfoBuilder = JobInfo.Builder(
            91001, componentName
        )

        // The job waits at least one interval and is forced to run within one more hour. For
        // example, 3,600,000 ms gives a window from one hour to two hours.
        jobInfoBuilder.setOverrideDeadline(intervalMillis + TimeUnit.HOURS.toMillis(1))
        jobInfoBuilder.setMinimumLatency(intervalMillis)
        jobInfoBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        // Persisting across reboots is only requested when the boot permission is held, because
        // JobScheduler rejects persisted jobs without it.
        if (CoreUtils.hasPermission(context, Manifest.permission.RECEIVE_BOOT_COMPLETED)) {
            jobInfoBuilder.setPersisted(true)
        }

        val result = (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler)
            .schedule(jobInfoBuilder.build())
        AppLog.verbose("RTT_1.1.00_RttController scheduleFetchJob() : Scheduling result: $result")
    }

    fun dispatchEvent(context: Context, jobTask: JobTask) {
        // Only the RTT settings flag is checked here, not the SDK config flag.
        if (!RttSettings.config.enabled) {
            return
        }
        TaskExecutor.getInstance().submit(SdkTask(context = context, payload = jobTask))
    }
}
