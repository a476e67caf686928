/*
 * Adds a bearer token and a device-type header to each outgoing OkHttp request. A failed response
 * other than 401 is logged to the Firebase Realtime Database with the user ID and retried once.
 * The result of that second attempt is returned as it stands.
 */
package auth

import analytics.UserPreferences.PreferenceKey
import com.google.firebase.database.FirebaseDatabase
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request: Request = chain.request()

        val requestBuilder = request.newBuilder()
        // When the user is logged out the token is empty, so the header is just "Bearer ".
        val token = if (PreferenceKey.IS_LOGGEDIN.getBoolean()) PreferenceKey.TOKEN.getString() else ""
        requestBuilder.header("authorization", "Bearer " + token)
        requestBuilder.header("Device-Type", "android132")
        requestBuilder.method(request.method, request.body)

        var response: Response = chain.proceed(requestBuilder.build())


        // Successful calls and a 401 return as they are, with no report and no retry.
        if (!response.isSuccessful && response.code != 401) {
            // Reports the failed call under "api_failure", then retries the request once
            val url = request.url.toString()
            val body = "${response.body?.string()}"
            val httpStatus = response.message
            val userId = "${PreferenceKey.USER_ID.getString()}"
            FirebaseDatabase.getInstance().getReference("api_failure").push().updateChildren(
                mapOf("UserID" to userId, "URL" to url, "body" to body, "httpStatus" to httpStatus)
            )
            requestBuilder.method(request.method, request.body)
            val retryRequest = requestBuilder.build()
            // Closes the first response to free its connection before the retry; only the retried
            // response reaches the caller.
            response.close()
            response = chain.proceed(retryRequest)
        }

        return response

    }

}
