// Stand-ins for the session recorder SDK's parts that its object graph (AppModule's providers) and its
// handler holders build or hold: type-only holders, as nothing starts the recorder.
package app.core

import java.io.File

class SensitivityHandler

class Clock {
    fun now(): Long = System.currentTimeMillis()
}

class Downloader

class SessionRecordIdStorage2

/**
 * The stored sessions as the upload and render handlers delete them: each session's records are files
 * named by their index (a video with .mp4) under sessions/<session id>.
 */
class SessionTable : Database {
    @JvmField
    val storage = StorageHandler()

    fun sessionDir(sessionId: String) = File(File(BaseLogStorage.getRootDirectory(), "sessions"), sessionId)

    fun deleteRecord(sessionId: String, recordIndex: Int) {
        sessionDir(sessionId).listFiles()?.filter { it.nameWithoutExtension == recordIndex.toString() }?.forEach { it.delete() }
    }

    fun deleteSession(sessionId: String) {
        sessionDir(sessionId).deleteRecursively()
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
