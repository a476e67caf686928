/*
 * Default record upload for a session job. collectRequestsForAllRecords reads the session's stored
 * record indexes, keeps only those whose record file exists, and starts one async uploadRecord per
 * index in the caller's scope. sendRecordRequest adapts the callback-based process call into a
 * suspending call. The interface members delegate to UploadSessionDefaults, so implementers can
 * override them and still reuse the defaults.
 */
package app.core

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.core.FileUtilKt.exists as fileExists

interface UploadSession : UploadHandler {

    fun getSessionStorageHandler(): SessionStorageHandler

    override fun collectRequestsForAllRecords(receiver: SessionScope, sessionJobData: SessionJobData):
            List<Deferred<Result2<Unit>>> {
        return UploadSessionDefaults.collectRequestsForAllRecords(this, receiver, sessionJobData)
    }

    suspend fun uploadRecord(data: SessionJobData, index: Int): Result2<Unit> {
        return UploadSessionDefaults.sendRecordRequest(this, data, index)
    }

    object UploadSessionDefaults {

        suspend fun sendRecordRequest(
            uploadSession: UploadSession,
            data: SessionJobData,
            index: Int
        ): Result2<Unit> {
            // Suspends until process invokes its callback; that callback must fire at most once,
            // since resuming a continuation twice throws IllegalStateException.
            return suspendCancellableCoroutine {
                val r = RecordUploadRequest(
                    sessionId = data.sessionId,
                    recordIndex = index,
                    projectKey = data.projectKey,
                    isMobileData = data.isMobileData,
                    visitorHandler = data.visitorHandler,
                    isReplayEnabled = data.isReplayEnabled,
                    isVideosEnabled = data.isVideosEnabled
                )
                uploadSession.process(r) { result ->
                    it.resume(result)
                }
            }
        }

        fun collectRequestsForAllRecords(
            uploadSession: UploadSession,
            receiver: SessionScope,
            sessionJobData: SessionJobData
        ): List<Deferred<Result2<Unit>>> {
            val sessionStorageHandler = uploadSession.getSessionStorageHandler()
            // only the records whose file exists get uploaded
            val storedRecordIds = sessionStorageHandler.getRecordIndexes(sessionJobData.sessionId)
            // For example, stored indexes [0, 1, 2] with no file for record 1 give [0, 2].
            val toUpload = storedRecordIds.mapNotNull {
                if (fileExists(
                        uploadSession.getSessionStorageHandler()
                            .getRecordFile(false, sessionJobData.sessionId, it)
                    )
                ) it else null
            }
            // The deferreds start at once in the receiver scope and are not awaited here, so the
            // caller collects the results, and cancelling that scope cancels every pending upload.
            return toUpload.map {
                receiver.async {
                    uploadSession.uploadRecord(sessionJobData, it)
                }
            }
        }
    }

}
