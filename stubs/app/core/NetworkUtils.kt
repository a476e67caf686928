// Stand-in for the session recorder SDK's object-description helpers used in toString() and error reports.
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
    fun handleUncaughtException(context: Any?, throwable: Throwable) {
        Log.e("Recorder", "Uncaught exception in $context", throwable)
    }
}
