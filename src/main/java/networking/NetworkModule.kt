package networking

/**
 * Network settings for the AppComponent's Retrofit builder. The base URL is read from the
 * "quameno.base_url" system property, so runs and tests can point the app at another backend.
 */
object NetworkModule {
    val baseUrl: String
        get() = System.getProperty("quameno.base_url", "https://backend.example/")
}
