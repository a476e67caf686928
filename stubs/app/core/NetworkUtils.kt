// Stand-in for the session recorder SDK's helpers: object descriptions for toString() and error reports, the
// success test of an HTTP response, activity names, and events handed on (kept).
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
    fun getActivityName(activity: android.app.Activity): String = activity.javaClass.simpleName

    /** Events are kept for the session's upload; none is sent from here. */
    @JvmStatic
    fun sendEvent(projectKey: String?, event: Any) {
        sentEvents.add(event)
    }

    @JvmField
    val sentEvents = ArrayList<Any>()

    @JvmStatic
    fun handleUncaughtException(context: Any?, throwable: Throwable) {
        Log.e("Recorder", "Uncaught exception in $context", throwable)
    }
}
