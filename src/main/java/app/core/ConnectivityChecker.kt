/*
 * Checks whether an unmetered network is available and classifies the active network as Wi-Fi,
 * cellular, none or unknown. Both methods ask the system ConnectivityManager, fetched anew from
 * the application on each call. On API 23 and above they read the active network's
 * NetworkCapabilities and gate on NetworkUtils.isValid. Older releases fall back to the legacy
 * NetworkInfo type and connection flag.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object ConnectivityChecker : ConnectionChecker {

    // Requires an unmetered active network; before API 23 a connected Wi-Fi network is taken as unmetered.
    override fun isNetworkAvailable(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cm = getConnectivityManager()
            // No capabilities for the active network, including when there is none, means no
            // usable network.
            val capabilities = getConnectivityManager().getNetworkCapabilities(cm.activeNetwork) ?:
            return false

            return NetworkUtils.isValid(capabilities) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }

        val cm = getConnectivityManager()
        cm.activeNetworkInfo?.let {
            return it.isConnected && it.type == ConnectivityManager.TYPE_WIFI
        }

        return false
    }

    fun getConnectivityManager(): ConnectivityManager =
        ApplicationHolder.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun getConnectionType(): NetworkType {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cm = getConnectivityManager()
            // A missing capabilities object gives UNKNOWN here, while the legacy path gives NONE
            // when there is no active network info.
            val capabilities = getConnectivityManager().getNetworkCapabilities(cm.activeNetwork) ?: return NetworkType.UNKNOWN
            // Capabilities that fail the validity check report NONE rather than UNKNOWN.
            if (!NetworkUtils.isValid(capabilities)) return NetworkType.NONE

            return when {
                // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports
                // reports WIFI.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                else -> NetworkType.UNKNOWN
            }
        }

        val cm = getConnectivityManager()
        cm.activeNetworkInfo?.let {
            if (!it.isConnected) {
                return NetworkType.NONE
            }

            // Legacy types other than Wi-Fi and mobile, such as Ethernet, map to UNKNOWN.
            return when (it.type) {
                ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                ConnectivityManager.TYPE_MOBILE -> NetworkType.CELLULAR
                else -> NetworkType.UNKNOWN
            }
        }

        return NetworkType.NONE
    }
}
