// Stand-ins for the session recorder SDK's graph parts that its providers build from other graph parts: the
// view hierarchy collector, the search service and the configuration tracker keep their inputs; nothing
// starts the recorder.
package app.core

class ViewHierarchyCollector(
    val downloader: Downloader,
    val sessionHandler: SessionHandler,
    val sessionEventTracker: SessionEventTracker,
    val clock: Clock
)

class SearchService(val sessionEventTracker: SessionEventTracker)

class ConfigTracker(val configurationHandler: ConfigurationHandler, val metricsCollector: MetricsCollector) : EmptyMarker
