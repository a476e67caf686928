/*
 * Buffers internal log entries in memory, writes them as JSON text into a file under the storage
 * handler's log path, and schedules an upload job when the internal-log configuration supplies a
 * value. Construction starts collecting that configuration flow in this scope, and each non-null
 * value runs onSetup, which schedules an UploadInternalLog job unless job 2147483646 is already
 * scheduled. The lifecycle callbacks call writeInternalLogs. The file is built up piece by piece:
 * the write that finds no log path starts a document with device and SDK tags, and each later
 * write appends more entries after a comma.
 */
package app.core

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import app.core.FileUtilKt as FileUtil
import app.core.UploadItem.UploadInternalLog

internal class InternalLogHandler(
    private val storage: InternalLogStorageHandler,
    private val sdkInfo: SdkInfoProvider,
    private val deviceInfo: ScreenMetricsSource,
    private val appInfo: AppInfo,
    private val jobManager: JobManager,
    private val configurationHandler: ConfigurationHandler2,
    private val dispatcher: DispatcherProvider2
) : SdkComponent, CoroutineScope {

    /**
     * Entries waiting to be written; a copy-on-write list lets other threads add entries while
     * writeInternalLogs walks its own snapshot.
     */
    val internalLogs: MutableList<InternalLog> = CopyOnWriteArrayList()

    /**
     * Both callbacks write synchronously on the calling thread: onStart uses cause
     * APPLICATION_CLOSED and onError uses APPLICATION_CRASHED.
     */
    override fun getSettings(): LifecycleCallbacks {
        return object : LifecycleCallbacks {
            override fun onStart() {
                writeInternalLogs(WriteCause.APPLICATION_CLOSED)
            }

            override fun onError(cause: Throwable) {
                writeInternalLogs(WriteCause.APPLICATION_CRASHED)
            }
        }
    }

    /**
     * Java's canonicalName can be null, so orEmpty keeps the label non-null.
     */
    override fun getLabel(): String = InternalLogHandler::class.java.canonicalName.orEmpty()

    /**
     * Read on every access, so work launched in this scope runs on whatever context the dispatcher
     * provider returns at launch time.
     */
    override val coroutineContext: CoroutineContext get() = dispatcher.context()

    /**
     * Collection starts inside the constructor, so configurationHandler and jobManager must
     * already be usable when this object is built.
     */
    init {
        val logFlow = MappedLogFlow(configurationHandler.internalLogConfiguration)
        logFlow.onEach(::onSetup).launchIn(this)
    }

    private suspend fun onSetup(value: String) {

        // Checking the fixed job id first keeps repeated configuration emissions from queueing
        // duplicate upload jobs.
        val isJobScheduled = jobManager.isJobScheduled(2147483646)
        if (Logger.check(16777216L, false, LogLevel.DEBUG) == Logger.Decision.ALLOWED) {
            Logger.log(
                16777216L, LogLevel.DEBUG, "JobManager",
                "isJobScheduled() called: id = 2147483646 result = $isJobScheduled, [logAspect: ${LogAspect.toTag(16777216L)}]"
            )
        }

        if (!isJobScheduled) {
            if (Logger.check(8388608L, false, LogLevel.DEBUG) == Logger.Decision.ALLOWED) {
                Logger.log(
                    8388608L, LogLevel.DEBUG, "InternalLogHandler",
                    "onSetup() scheduling Internal log job!, [logAspect: ${LogAspect.toTag(8388608L)}]"
                )
            }

            // The job carries the configuration current at scheduling time together with the
            // emitted value.
            val upload = UploadInternalLog(InternalLogJobData(configurationHandler.currentConfiguration(), value))
            jobManager.scheduleJob(upload)
        } else {
            if (Logger.check(8388608L, false, LogLevel.DEBUG) == Logger.Decision.ALLOWED) {
                Logger.log(
                    8388608L, LogLevel.DEBUG, "InternalLogHandler",
                    "onSetup() Internal log job already scheduled., [logAspect: ${LogAspect.toTag(8388608L)}]"
                )
            }
        }
    }

    fun writeInternalLogs(writeCause: WriteCause) {
        if (Logger.check(8388608L, true, LogLevel.DEBUG) == Logger.Decision.ALLOWED) {
            Logger.log(
                8388608L, LogLevel.DEBUG, "InternalLogHandler",
                "writeInternalLogs() called with: writeCause = ${writeCause.message}, [logAspect: ${LogAspect.toTag(8388608L)}]"
            )
        }
        // Whether the log path exists decides how the text is framed: absent means this write
        // starts the document.
        val isFirstCall = !FileUtil.exists(storage.getLogDir())
        // Tags are gathered only for the opening write, because later writes only extend the logs
        // array.
        val logTags = if (isFirstCall) {
            LogTags(sdkInfo, appInfo, deviceInfo)
        } else {
            null
        }

        // With no entries, nothing is written and the file is left as it was, so the framing of
        // the next write is unaffected.
        if (internalLogs.isNotEmpty()) {

            val data = StringBuilder()

            // The first write opens the JSON document with the tags; later writes continue the open "logs" array.
            if (logTags != null) {
                data.append("{")
                data.append("\"tags\":")
                val jsonObject = JSONObject()
                    .put("platform", logTags.platform)
                    .put("sdkVersion", logTags.sdkVersion)
                    .put("sdkBuildId", logTags.sdkBuildId)
                    .put("sdkBuildType", logTags.sdkBuildType)
                    .put("sdkFramework", logTags.sdkFramework)
                    .put("sdkFrameworkVersion", logTags.sdkFrameworkVersion)
                    .put("sdkFrameworkPluginVersion", logTags.sdkFrameworkPluginVersion)
                    .put("device", logTags.device)
                    .put("osVersion", logTags.osVersion)
                    .put("os", logTags.os)
                    .put("userAgent", logTags.userAgent)
                    .put("userid", logTags.userid)
                    .put("timezone", logTags.timezone)
                    .put("bundleId", logTags.bundleId)
                    .put("appVersionCode", logTags.appVersionCode)
                    .put("appVersionName", logTags.appVersionName)
                    .put("isEmulator", logTags.isEmulator)
                    .put("isRooted", logTags.isRooted)
                    .put("language", logTags.language)
                    .put("screenDensity", logTags.screenDensity)
                    .put("screenResolution", logTags.screenResolution)
                    .put("totalMemory", logTags.totalMemory)
                    .put("totalHeapMemory", logTags.totalHeapMemory)

                data.append(jsonObject.toString())
                data.append(", ")
                data.append("\"logs\":")
                data.append("[")
            } else {
                // A continuing write begins with a separator after the entries already in the
                // file. For example, a first write of two entries gives {"tags":{…}, "logs":[{…},
                // {…} and a later one-entry write appends , {…}.
                data.append(", ")
            }
            // The snapshot fixes lastIndex, so the trailing-separator test matches exactly the
            // entries being serialized even if others are added meanwhile.
            val logsSnapshot = internalLogs.toList()
            logsSnapshot.forEachIndexed { index, internalLog ->
                val internalLogObject = JSONObject()
                    .put("severity", internalLog.severity.name)
                    .put("message", internalLog.message)
                    .put("timestamp", internalLog.timestamp)
                // context is added only when present.
                internalLog.context?.let { internalLogObject.put("context", it) }

                val tagsObject = JSONObject()
                    .put("id", internalLog.id)
                    .put("key", internalLog.key)
                    .put("aspect", LogAspect.toTag(internalLog.aspect))

                // Custom tags are put after id, key and aspect, so a custom tag with one of those
                // names replaces the built-in value.
                internalLog.tags?.forEach { entry ->
                    tagsObject.put(entry.key, entry.value)
                }
                internalLogObject.put("tags", tagsObject)

                data.append(internalLogObject)
                if (index != logsSnapshot.lastIndex) {
                    data.append(", ")
                }
            }

            val internalLogsPart = data.toString()
            // Only the opening write passes false for append.
            val append = !isFirstCall
            // When space is short, this batch is dropped and the stored internal logs are deleted
            // instead of written.
            if (storage.hasEnoughSpace()) {
                // ALLOWED logs the formatted file path, ALLOWED_WITHOUT_SENSITIVE logs the call
                // without the path, and any other decision logs nothing.
                when (Logger.check(8388608L, true, LogLevel.VERBOSE)) {
                    Logger.Decision.ALLOWED -> Logger.log(
                        8388608L, LogLevel.VERBOSE, "InternalLogStorageHandler",
                        "writeInternalLogs(): file = ${LogFormatter.formatFile(storage.getLogDir())}, [logAspect: ${LogAspect.toTag(8388608L)}]"
                    )
                    Logger.Decision.ALLOWED_WITHOUT_SENSITIVE -> Logger.log(
                        8388608L, LogLevel.VERBOSE, "InternalLogStorageHandler",
                        "writeInternalLogs() called"
                    )
                    else -> {}
                }
                FileUtil.writeString(storage.getLogDir(), internalLogsPart, append)
            } else {
                if (Logger.check(8388608L, false, LogLevel.WARN) == Logger.Decision.ALLOWED) {
                    Logger.log(
                        8388608L, LogLevel.WARN, "InternalLogStorageHandler",
                        "writeInternalLogs() not enough space to write internal logs!, [logAspect: ${LogAspect.toTag(8388608L)}]"
                    )
                }
                storage.deleteInternalLogs()
            }
        } else {
            if (Logger.check(8388608L, true, LogLevel.INFO) == Logger.Decision.ALLOWED) {
                Logger.log(
                    8388608L, LogLevel.INFO, "InternalLogHandler",
                    "writeInternalLogs() called with empty internalLogs list -> skipping, [logAspect: ${LogAspect.toTag(8388608L)}]"
                )
            }
        }
    }

    /**
     * Removes only what storage holds; the in-memory internalLogs list is left untouched.
     */
    fun deleteAll() {
        if (Logger.check(8388608L, false, LogLevel.DEBUG) == Logger.Decision.ALLOWED) {
            Logger.log(
                8388608L, LogLevel.DEBUG, "InternalLogHandler",
                "deleteAll() called, [logAspect: ${LogAspect.toTag(8388608L)}]"
            )
        }
        storage.deleteInternalLogs()
    }

    /**
     * The message text appears only in the debug log line of writeInternalLogs.
     */
    enum class WriteCause(val message: String) {
        LOG_LIMIT("log limit exceeded"),
        APPLICATION_CLOSED("application closed"),
        APPLICATION_CRASHED("application crashed")
    }

    /**
     * Adapts the preference flow into a string flow by passing on each item's second value and
     * skipping items where it is null, so onSetup never receives null.
     */
    class MappedLogFlow(private val upstream: Flow<StatefulPreference<String, String>>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(NullFilteringCollector(collector))
        }

        /**
         * Wraps the downstream collector so the null check happens per item during upstream
         * collection, without an extra operator.
         */
        class NullFilteringCollector(private val downstream: FlowCollector<String>) : FlowCollector<StatefulPreference<String, String>> {
            override suspend fun emit(value: StatefulPreference<String, String>) {
                value.second?.let { downstream.emit(it) }
            }
        }
    }
}
