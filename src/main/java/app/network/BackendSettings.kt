package app.network

import android.content.Context
import com.quameno.R

/**
 * The backend's base URL, read at start: the system property quameno.backend.url if set, else the
 * backend_url resource. The code names https://backend.example/ for the API and other hosts for
 * its download URLs; all of them go to this one base.
 */
object BackendSettings {
    const val PROPERTY = "quameno.backend.url"

    private val namedHosts = listOf(
        "https://backend.example/", "https://app.example/", "https://share.example/",
        "https://downloads.example/", "https://media-host.example/", "https://portal.example/"
    )

    fun baseUrl(context: Context): String = System.getProperty(PROPERTY) ?: context.getString(R.string.backend_url)

    /** A URL on one of the named hosts, moved to the base; any other URL as it is. */
    fun rebase(context: Context, url: String): String =
        namedHosts.find { url.startsWith(it) }?.let { baseUrl(context) + url.removePrefix(it) } ?: url
}
