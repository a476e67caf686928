package app.network

/**
 * The backend's base URL, read at start: the system property quameno.base_url if set, else the
 * stand-in backend on this machine (README). The code names https://backend.example/ for the API
 * and other hosts for its download URLs; all of them go to this one base.
 */
object BackendSettings {
    const val PROPERTY = "quameno.base_url"
    private const val STAND_IN = "http://localhost:8080/"

    private val namedHosts = listOf(
        "https://backend.example/", "https://app.example/", "https://share.example/",
        "https://downloads.example/", "https://media-host.example/", "https://portal.example/",
        "https://reports.example/", "https://media.example/", "https://assets.example/", "https://cdn.example/"
    )

    val baseUrl: String get() = System.getProperty(PROPERTY) ?: STAND_IN

    /** A URL on one of the named hosts, moved to the base; any other URL as it is. */
    fun rebase(url: String): String = namedHosts.find { url.startsWith(it) }?.let { baseUrl + url.removePrefix(it) } ?: url
}
