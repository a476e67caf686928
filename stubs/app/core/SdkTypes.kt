// Stand-ins for small session recorder SDK types: a labelled component, metric scopes, the session-tracker
// marker, the value of a result callback, the session-config and screenshot holders, the settings environment
// and the record-id store built on it.
package app.core

interface Labeled {
    fun getLabel(): String
}

enum class MetricContext { SESSION, APPLICATION }

interface SessionTracker

class ResultValue

class SessionConfig2

class NativeScreenshotHandler {
    @JvmField
    var bitmap: android.graphics.Bitmap? = null
}

object Environment

class SessionRecordIdStorage(environment: Environment)
