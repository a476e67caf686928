// Stand-ins for the session recorder SDK's graph parts that AppModule's providers build (visitor id, record
// storage, open-session records, settings, REST client and service, tracking handlers and the user API): each
// keeps what it is built from; nothing starts the recorder.
package app.core

import kotlinx.coroutines.Job
import java.io.File
import java.util.UUID

/** The visitor handler (built as DownloadManager): hands out the visitor id, made once per process. */
class DownloadManager(
    @JvmField val identificationHandler: IdentificationHandler,
    @JvmField val environment: Environment
) : ValueProvider<String>, Job by Job() {
    private val visitorId by lazy { UUID.randomUUID().toString() }

    override fun provide(): String = visitorId
}

/** The session record storage: each session's records are files named by their index under sessions/<session id>. */
class SessionDatabase(
    @JvmField val sessionTable: SessionTable,
    @JvmField val visitorHandler: DownloadManager,
    @JvmField val sessionConfigStore: SessionConfigStore,
    @JvmField val recordIdStorage: SessionRecordIdStorage
) : SessionStorageHandler {
    override fun getRecordIndexes(sessionId: String): List<Int> =
        sessionTable.sessionDir(sessionId).list().orEmpty().mapNotNull { SessionFileParser.parseIndex(null, it) }.distinct().sorted()

    override fun getRecordFile(isVideo: Boolean, sessionId: String, recordIndex: Int): File =
        File(sessionTable.sessionDir(sessionId), if (isVideo) "$recordIndex.mp4" else recordIndex.toString())
}

/** The handler of open sessions' records (built as LoaderCache). */
class LoaderCache(
    @JvmField val jobManager: JobSchedulerApi,
    @JvmField val dispatcher: DispatcherProvider2,
    @JvmField val configurationHandler: ConfigurationHandler,
    @JvmField val visitorHandler: ValueProvider<String>,
    @JvmField val sessionStorageHandler: SessionStorageHandler,
    @JvmField val taskQueueHandler: TaskQueueHandler
)

class SessionEventTracker2(
    @JvmField val downloader: Downloader,
    @JvmField val configurationHandler: ConfigurationHandler,
    @JvmField val sessionHandler: SessionHandler,
    @JvmField val metrics: MetricsCollector
)

/** The recorder's settings as the public API sees them. */
class SettingsStore(@JvmField val metrics: MetricsCollector) : SessionTracker

class ApiClient(@JvmField val sessionTable: SessionTable)

class ApiClientService(
    @JvmField val sessionTable: SessionTable,
    @JvmField val apiClient: ApiClient,
    @JvmField val renderer: SdkComponent,
    @JvmField val configurationHandler: ConfigurationHandler,
    @JvmField val eventTracker: EventTracker
)

class ComposedHandler(@JvmField val sensitivityHandler: SensitivityHandler, @JvmField val metrics: MetricsCollector) : Listener

/** The screen tracking part of the public API. */
interface ScreenTrackingConfig

class PageRouter(
    @JvmField val configurationHandler: ConfigurationHandler,
    @JvmField val metrics: MetricsCollector,
    @JvmField val sessionEventTracker: SessionEventTracker2
) : ScreenTrackingConfig

/** The user part of the public API; the one made with no parts stands before the recorder is set up. */
open class UserSession @JvmOverloads constructor(
    @JvmField val trackingHandler: EventMetadataHolder? = null,
    @JvmField val sessionEventTracker: SessionEventTracker? = null,
    @JvmField val httpSource: HttpSource? = null,
    @JvmField val pageFactory: app.page.PageFactory? = null,
    @JvmField val metrics: MetricsCollector? = null,
    @JvmField val sessionEventTracker2: SessionEventTracker2? = null,
    @JvmField val sensitivityHandler: SensitivityHandler? = null
)
