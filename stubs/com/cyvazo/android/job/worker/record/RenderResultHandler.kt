// Stand-in for the session recorder SDK's render-result step of RecordRenderVideoJob: finishes the job once its record's rendering result arrives.
package com.cyvazo.android.job.worker.record

import android.app.job.JobParameters
import android.app.job.JobService
import app.core.RenderingData
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext

class RenderResultHandler(
    private val job: JobService,
    private val parameters: JobParameters?,
    private val data: RenderingData,
) : suspend (Pair<Boolean, RenderingData>) -> Unit {

    override suspend fun invoke(result: Pair<Boolean, RenderingData>) {
        if (result.second != data) return
        // false: a failed record is not rendered again; the collection ends with the job.
        job.jobFinished(parameters, false)
        currentCoroutineContext().cancel()
    }
}
