// Stand-ins for the session recorder SDK's parts that its object graph (AppModule's providers) and its
// handler holders build or hold: type-only holders, as nothing starts the recorder.
package app.core

class SensitivityHandler

class Clock {
    fun now(): Long = System.currentTimeMillis()
}

class Downloader

class SessionRecordIdStorage2

class SessionTable

class ViewHierarchyCollector2

class ScreenshotBuffer

class HttpSource(val environment: Environment)

class SearchSettingsStub

class Flag(@JvmField val value: Boolean)

class SessionScheduler

class SimplificationHandler

class RestClientHolder(val requestFactory: RequestFactory)

class SdkLifecycleHandler

class ConfigurationHandler

class SessionManager
