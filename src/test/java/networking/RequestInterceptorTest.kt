/*
 * Checks that RequestInterceptor, as the only interceptor of a plain OkHttpClient, fails a call
 * with NoInternetException when the shadow ConnectivityManager reports no active network; the test
 * passes only if that exception is thrown.
 */
package networking

import android.content.Context
import android.net.ConnectivityManager
import network.NoInternetException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** With no connection the API client's first interceptor fails the call with NoInternetException. */
@RunWith(RobolectricTestRunner::class)
class RequestInterceptorTest {
    @Test(expected = NoInternetException::class)
    fun offlineRequestFailsWithNoInternetException() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network info is the offline state the interceptor must detect.
        shadowOf(manager).setActiveNetworkInfo(null)
        val client = OkHttpClient.Builder().addInterceptor(RequestInterceptor(context)).build()
        client.newCall(Request.Builder().url("http://localhost:1/api/v1/user").build()).execute()
    }
}
