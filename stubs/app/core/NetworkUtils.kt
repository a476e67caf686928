// Stand-in for the session recorder SDK's helpers: object descriptions for toString() and error reports, the root view and resource names of views, the
// success test of an HTTP response, whether a network is usable, activity names, and events handed on (kept).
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
    fun getRootView(activity: android.app.Activity): android.view.View = activity.window.decorView.rootView

    @JvmStatic
    fun resourceNameOf(view: android.view.View): String? =
        if (view.id == android.view.View.NO_ID) null else try { view.resources.getResourceEntryName(view.id) } catch (e: RuntimeException) { null }

    /** A network that reaches the internet and was validated as doing so. */
    @JvmStatic
    fun isValid(capabilities: android.net.NetworkCapabilities): Boolean =
        capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)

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
