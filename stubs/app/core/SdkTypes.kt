// Stand-ins for small session recorder SDK types: a labelled component, metric scopes, the session-tracker
// marker, the value of a result callback, the session-config and screenshot holders, the settings environment
// (settings kept in memory as JSON text) and the record-id store built on it.
package app.core

interface Labeled {
    fun getLabel(): String
}

enum class MetricContext { SESSION, APPLICATION }

interface SessionTracker

class ResultValue

class SessionConfig2(@JvmField val sessionHandler: SessionHandler, @JvmField val sessionEventTracker: SessionEventTracker)

class NativeScreenshotHandler(@JvmField val configurationHandler: ConfigurationHandler) {
    @JvmField
    var bitmap: android.graphics.Bitmap? = null

    companion object {
        /** Bitmaps drawn for views while a screenshot waits on them. */
        @JvmField
        val viewBitmaps = java.util.WeakHashMap<android.view.View, android.graphics.Bitmap>()
    }
}

object Environment {
    private val values = HashMap<String, String>()

    @Synchronized
    fun <T> get(key: String, deserializer: serialization.JsonDeserializer<T>): T? = values[key]?.let { deserializer.fromJsonString(it) }

    @Synchronized
    fun save(value: serialization.JsonConvertible, key: String) {
        values[key] = value.toJson().toString()
    }
}

class SessionRecordIdStorage(environment: Environment)
