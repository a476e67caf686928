package networking

import okhttp3.Interceptor
import okhttp3.Response

/**
 * First interceptor of the app's OkHttp client: asks for JSON and passes the request on.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
