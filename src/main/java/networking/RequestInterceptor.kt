package networking

import android.content.Context
import network.NetworkChecker
import network.NoInternetException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * First interceptor of the API client: with no connection the request fails here with
 * NoInternetException instead of reaching the network.
 */
class RequestInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkChecker(context).isConnected()) {
            throw NoInternetException()
        }
        return chain.proceed(chain.request())
    }
}
