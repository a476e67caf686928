// Stand-ins for small session recorder SDK types: a labelled component, metric scopes, the session-tracker
// marker, the value of a result callback.
package app.core

interface Labeled {
    fun getLabel(): String
}

enum class MetricContext { SESSION, APPLICATION }

interface SessionTracker

class ResultValue
