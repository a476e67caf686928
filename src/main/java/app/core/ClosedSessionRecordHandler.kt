/*
 * Turns closed sessions into scheduled upload jobs. handleSession parks a session in
 * deferredSessions while no project key is set; otherwise uploadSession looks up the session's
 * setup configuration and either parks it in waitingForConfig or schedules an UploadSession job.
 * Three flows, collected in the handler's own coroutine scope, drive these paths again later:
 * closed-session render results delete failed records and hand the session on once its tracked
 * indexes are used up; new configurations retry waiting sessions; and project key emissions flush
 * deferred sessions. Each pending collection has its own lock.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import app.core.UploadItem as JobType

class ClosedSessionRecordHandler(
    val jobManager: JobSchedulerApi,
    val dispatcher: DispatcherProvider2,
    private val configurationHandler: ConfigurationHandler2,
    private val visitorHandler: ValueProvider<String>,
    private val sessionStorageHandler: SessionStorageHandler,
    val sessionStorage: SessionTable,
    private val taskQueueHandler: TaskQueueHandler,
    private val sessionRecordIdStorage: SessionRecordIdStorage,
) : SessionScope {

    /**
     * Keyed by session id, so a second wait for the same session replaces the earlier entry;
     * values already carry the project key, and access is guarded by waitingLock.
     */
    private val waitingForConfig = HashMap<String, SessionData>()
    /**
     * Per session, the record indexes still expecting a render result; guarded by recordLock.
     */
    private val recordIndexes = HashMap<String, MutableList<Int>>()
    /**
     * Sessions that arrived before any project key was known; guarded by deferredLock.
     */
    private val deferredSessions = mutableListOf<SessionData>()
    private val deferredLock = ReentrantLock()
    private var initialized = AtomicBoolean(false)
    private val waitingLock = ReentrantLock()
    private val recordLock = ReentrantLock()

    init {
        // listen for the video rendering results of closed sessions
        taskQueueHandler.videoRenderedFlow.filter {
            // Only results for sessions that are already closed pass this filter.
            it.second.sessionIsClosed
        }.onEach {
            val success = it.first
            val data = it.second
            when (Logger.checkLog(4194304L, false, LogLevel.DEBUG)) {
                Logger.Decision.ALLOWED -> Logger.log(
                    4194304L, LogLevel.DEBUG, "ClosedSessionRecordHandler",
                    "onVideoRendered() called with: success = ${success}, sessionId = ${data.sessionId}, recordIndex = ${data.recordIndex}, [logAspect: 4194304]"
                )
                else -> {}
            }
            if (!success) {
                // the rendering failed, delete the record
                when (Logger.checkLog(4194304L, false, LogLevel.DEBUG)) {
                    Logger.Decision.ALLOWED -> Logger.log(
                        4194304L, LogLevel.DEBUG, "ClosedSessionRecordHandler",
                        "onVideoRendered() deleting record: success = ${success}, sessionId = ${data.sessionId}, recordIndex = ${data.recordIndex}, [logAspect: 4194304]"
                    )
                    else -> {}
                }
                // A failed render removes that record from storage before the index bookkeeping
                // below runs.
                sessionStorage.deleteRecord(data.sessionId, data.recordIndex)
            }
            // handleSession may take deferredLock or waitingLock while recordLock is held, so
            // those locks must not be held while taking recordLock.
            recordLock.withLock {
                // A session with no tracked entry yields null here and is never handed on from
                // this flow.
                val knownRecords = recordIndexes[data.sessionId]
                knownRecords?.remove(data.recordIndex)

                // The session is released only when its last tracked index is gone, e.g. [0, 1]
                // becomes [0] on a result for 1, then [] on a result for 0, which triggers
                // handleSession.
                if (knownRecords?.isEmpty() == true) {
                    // The project key is left empty because uploadSession rebuilds the data with
                    // the current key.
                    handleSession(SessionData(data.sessionId, "", data.visitorId))
                }
            }
        }.launchIn(this)

        configurationHandler.newConfigurationFlow
            .onEach {
                when (Logger.checkLog(4194304L, false, LogLevel.DEBUG)) {
                    Logger.Decision.ALLOWED -> Logger.log(
                        4194304L, LogLevel.DEBUG, "ClosedSessionRecordHandler",
                        "onNewConfiguration() called, [logAspect: 4194304]"
                    )
                    else -> {}
                }
                // The mobile data preference is read once per configuration and applies to every
                // session released in this pass.
                val isMobileData = configurationHandler.mobileDataPreference.value as Boolean

                waitingLock.withLock {
                    // Ids are collected first because removing from the HashMap while iterating it
                    // would throw ConcurrentModificationException.
                    val toRemove = mutableListOf<String>()
                    waitingForConfig.forEach { (sessionId, data) ->
                        val config = configurationHandler.sessionConfiguration(sessionId, data.visitorId)
                            .setupConfiguration
                        // Sessions that still have no setup configuration stay in the map for the
                        // next emission.
                        if (config != null) {
                            scheduleSessionForUpload(data, config, isMobileData)
                            toRemove.add(sessionId)
                        }
                    }

                    toRemove.toList().forEach {
                        waitingForConfig.remove(it)
                    }
                }
            }
            .launchIn(this)

        // Each non-null project key emission uploads every deferred session with that key and then
        // empties the list while still holding the lock, so no session is uploaded twice from
        // here.
        MappedSessionIdFlow(configurationHandler.projectKeyFlow).onEach { projectKey ->
            deferredLock.withLock {
                deferredSessions.forEach {
                    uploadSession(it, projectKey)
                }
                deferredSessions.clear()
            }
        }.launchIn(this)

    }

    /**
     * Entry point for a closed session; a null or empty project key defers it, otherwise it goes
     * straight to uploadSession.
     */
    internal fun handleSession(session: SessionData) {
        val projectKey = configurationHandler.projectKey.value
        if (projectKey.isNullOrEmpty()) {
            // without a project key the session can't be uploaded yet,
            // keep it here until the key arrives
            deferredLock.withLock {
                deferredSessions.add(session)
            }
        } else {
            uploadSession(session, projectKey)
        }
    }

    /**
     * Fills in the project key, then schedules the session at once if its setup configuration
     * exists; otherwise it waits for newConfigurationFlow.
     */
    private fun uploadSession(session: SessionData, projectKey: String) {
        val data = SessionData(session.sessionId, projectKey, session.visitorId)
        val isMobileData = configurationHandler.mobileDataPreference.value as Boolean
        val config = configurationHandler.sessionConfiguration(data.sessionId, data.visitorId)
            .setupConfiguration
        if (config == null) {
            // keep it here until a new configuration arrives
            waitingLock.withLock {
                waitingForConfig[data.sessionId] = data
            }
        } else {
            scheduleSessionForUpload(data, config, isMobileData)
        }
    }

    private fun scheduleSessionForUpload(
        data: SessionData,
        setupConfiguration: SessionConfig,
        isMobileData: Boolean
    ) {
        when (Logger.checkLog(4194304L, true, LogLevel.DEBUG)) {
            Logger.Decision.ALLOWED -> {
                val sessionData = "BaseData.SessionData(sessionId = %s, visitorId = %s)"
                    .format(data.sessionId, data.visitorId)
                Logger.log(
                    4194304L, LogLevel.DEBUG, "ClosedSessionRecordHandler",
                    "scheduleSessionForUpload() called with: data = $sessionData, setupConfiguration = ${
                        LogUtils.describeSetupConfiguration(setupConfiguration)
                    }, mobileData = $isMobileData, [logAspect: 4194304]"
                )
            }
            else -> {}
        }
        // The session's visitorId is stored in the job's visitorHandler field.
        val jobData = SessionJobData(
            sessionId = data.sessionId,
            isMobileData = isMobileData,
            visitorHandler = data.visitorId,
            projectKey = data.projectKey,
            isVideosEnabled = setupConfiguration.isVideosEnabled,
            isReplayEnabled = setupConfiguration.isReplayEnabled
        )
        jobManager.schedule(JobType.UploadSession(jobData))
    }

    /**
     * Deletes the whole session from storage only; none of the in-memory pending collections are
     * touched.
     */
    internal fun deleteSession(sessionId: String) {
        when (Logger.checkLog(4194304L, true, LogLevel.DEBUG)) {
            Logger.Decision.ALLOWED -> Logger.log(
                4194304L, LogLevel.DEBUG, "ClosedSessionRecordHandler",
                "processLocalSession() deleting session with sessionId = $sessionId, [logAspect: 4194304]"
            )
            else -> {}
        }
        sessionStorage.deleteSession(sessionId)
    }

    /**
     * Every collector launched in init runs in this context, resolved from the dispatcher on each
     * access.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher.context()

    /**
     * Unwraps each preference to its current value and skips emissions whose current value is
     * null; an empty string is still passed through.
     */
    class MappedSessionIdFlow(
        private val source: Flow<StatefulPreference<String, String>>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect { value ->
                val projectKey = value.current() ?: return@collect
                collector.emit(projectKey)
            }
        }
    }

}
