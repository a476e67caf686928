package networking

import app.network.BackendSettings

/**
 * Network settings for the AppComponent's Retrofit builder. The base URL is the backend setting
 * (the "quameno.base_url" system property, else the stand-in backend on this machine).
 */
object NetworkModule {
    val baseUrl: String
        get() = BackendSettings.baseUrl
}
