// Stand-in for the session recorder SDK's helpers: object descriptions for toString() and error reports, and
// the success test of an HTTP response.
package app.core

import android.util.Log

object NetworkUtils {
    @JvmStatic
    fun identityHash(value: Any): String = Integer.toHexString(System.identityHashCode(value))

    @JvmStatic
    fun hexAddress(value: Any): String = identityHash(value)

    @JvmStatic
    fun simpleClassName(value: Any): String = value.javaClass.simpleName

    @JvmStatic
    fun isSuccessful(response: Tagged): Boolean = response.id in 200..299

    @JvmStatic
    fun handleUncaughtException(context: Any?, throwable: Throwable) {
        Log.e("Recorder", "Uncaught exception in $context", throwable)
    }
}
