// Stand-ins for the session recorder SDK's job and storage parts: the coroutine context its handlers run in,
// the job scheduler (under its two names), the session record files an upload reads and the connection check.
package app.core

import android.app.Application
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The context the recorder's handlers collect their flows in: background threads, one failure failing no other. */
class DispatcherProvider2 {
    private val job = SupervisorJob()

    fun context(): CoroutineContext = Dispatchers.Default + job
}

object DispatcherHolder {
    @JvmStatic
    val dispatcherProvider = DispatcherProvider2()
}

interface JobManager {
    fun isJobScheduled(id: Int): Boolean

    fun scheduleJob(item: UploadItem)
}

/**
 * Keeps the upload jobs scheduled for the upload worker, one a job id; the internal-log upload has its own id.
 * Nothing runs them here.
 */
class JobSchedulerApi(
    @JvmField val application: Application,
    @JvmField val recordIdStorage: SessionRecordIdStorage,
    @JvmField val worker: UploadWorker,
    @JvmField val configurationHandler: ConfigurationHandler2
) : JobManager {
    @JvmField
    val scheduledJobs = ConcurrentHashMap<Int, UploadItem>()

    override fun isJobScheduled(id: Int): Boolean = scheduledJobs.containsKey(id)

    override fun scheduleJob(item: UploadItem) {
        scheduledJobs[if (item is UploadItem.UploadInternalLog) 2147483646 else item.hashCode()] = item
    }

    fun schedule(item: UploadItem) = scheduleJob(item)
}

/** The stored records of a session: their indexes and files. */
interface SessionStorageHandler {
    fun getRecordIndexes(sessionId: String): List<Int>

    fun getRecordFile(isVideo: Boolean, sessionId: String, recordIndex: Int): File
}

interface ConnectionChecker {
    fun isNetworkAvailable(): Boolean

    fun getConnectionType(): NetworkType
}
