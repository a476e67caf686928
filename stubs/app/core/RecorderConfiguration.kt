// Stand-in for the session recorder SDK's configuration handler: the project key and its changes, the
// mobile-data preference, each session's recording setup (from SessionConfigStore), the internal-log setting
// and the server configuration, which nothing fetches here.
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import org.json.JSONObject

/** A preference's value before a change (first) and after it (second). */
data class StatefulPreference<A, B>(val first: A?, val second: B?) {
    fun current(): B? = second
}

class ConfigurationHandler2(
    @JvmField val restContext: RestContext,
    @JvmField val dispatcher: DispatcherProvider2,
    @JvmField val sessionConfigStore: SessionConfigStore,
    @JvmField val environment: Environment,
    @JvmField val sessionTable: SessionTable,
    @JvmField val sessionDatabase: SessionDatabase
) : FeatureProvider() {
    private val configuration = MutableStateFlow<JSONObject?>(null)

    /** Each server configuration received. */
    val newConfigurationFlow: Flow<JSONObject> = configuration.filterNotNull()

    /** The project key before and after each change. */
    val projectKeyFlow: Flow<StatefulPreference<String, String>> get() = projectKey.changes

    /** Whether sessions may be uploaded over mobile data; off until set. */
    val mobileDataPreference = MutableStateFlow(false)

    /** The internal-log setting before and after each change. */
    val internalLogConfiguration = MutableStateFlow(StatefulPreference<String, String>(null, null))

    fun currentConfiguration(): JSONObject? = configuration.value

    /** The recording setup stored for the session; none stored reads as not allowed, without setup. */
    fun sessionConfiguration(sessionId: String, visitorId: String): RecordingSetup =
        sessionConfigStore.getSession(sessionId) ?: RecordingSetup(false, null)
}
