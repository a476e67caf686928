// Stand-in for MoEngage's RTT sync job: finishes at once, fetches nothing.
package com.moengage.rtt.internal

import android.app.job.JobParameters
import android.app.job.JobService

class RttSyncJob : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean = false

    override fun onStopJob(params: JobParameters?): Boolean = false
}
