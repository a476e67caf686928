// Stand-in for MoEngage core's job request: the scheduled job's parameters and who to tell when
// its work is done.
package model

import android.app.job.JobParameters

class JobTask(val params: JobParameters?, @JvmField val completionListener: CompletionListener) {
    val jobScheduler: CompletionListener
        get() = completionListener

    fun interface CompletionListener {
        fun jobComplete(jobTask: JobTask)
    }
}
