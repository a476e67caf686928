// Stand-ins for the session recorder SDK's parts that its object graph (AppModule's providers) and its
// handler holders build or hold: type-only holders, as nothing starts the recorder.
package app.core

class SensitivityHandler

class Clock {
    fun now(): Long = System.currentTimeMillis()
}

class Downloader

class SessionRecordIdStorage2

/** The stored sessions' record indexes: an uploaded record or a failed render is deleted, a finished session goes whole. */
class SessionTable : Database {
    @JvmField
    val storage = StorageHandler()
    private val records = HashMap<String, MutableSet<Int>>()

    fun deleteRecord(sessionId: String, recordIndex: Int) {
        synchronized(records) { records[sessionId]?.remove(recordIndex) }
    }

    fun deleteSession(sessionId: String) {
        synchronized(records) { records.remove(sessionId) }
    }
}

class ViewHierarchyCollector2

class ScreenshotBuffer

class HttpSource(val environment: Environment)

class SearchSettingsStub

class SessionScheduler

class RestClientHolder(val requestFactory: RequestFactory)

class SdkLifecycleHandler

open class ConfigurationHandler

open class ConfigurationHandlerImpl : ConfigurationHandler() {
    /** The recorder's feature bits; none are on. */
    @JvmField
    val featureFlags = java.util.concurrent.atomic.AtomicLong(0)

    /** The recorder's settings as the wireframe renderer reads them: its rendering mode. */
    @JvmField
    val settings = Settings()

    class Settings {
        @JvmField
        var mode = "native"
    }
}

class SessionManager

/** The recorder's configuration as the project-key check reads it: screen classes and the stored key. */
open class FeatureProvider : ConfigurationHandlerImpl() {
    class ClassSet<T> {
        @JvmField
        val classes: MutableSet<Class<out T>> = HashSet()
    }

    class ProjectKeyState {
        @JvmField
        var key: String? = null

        /** The committed key before and after each commit. */
        val changes = kotlinx.coroutines.flow.MutableStateFlow(StatefulPreference<String, String>(null, null))

        /** The committed key. */
        val value: String? get() = changes.value.current()

        fun commit() {
            changes.value = StatefulPreference(changes.value.current(), key)
        }
    }

    @JvmField
    val activityClassSet = ClassSet<android.app.Activity>()

    @JvmField
    val fragmentClassSet = ClassSet<androidx.fragment.app.Fragment>()

    @JvmField
    val projectKey = ProjectKeyState()
}
