/*
 * Tells whether the active network is connected; RequestInterceptor asks before each request, and
 * no active network means false.
 */
package network

import android.content.Context
import android.net.ConnectivityManager

class NetworkChecker(private val context: Context) {

    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
