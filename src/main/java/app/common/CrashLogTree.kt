/*
 * Reports a Throwable to Firebase Crashlytics, with the tag, message and exception text as custom
 * keys, then records it and adds a log line. Socket timeouts and unknown-host errors are dropped
 * without any report.
 */
package app.common

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CrashLogTree : Timber.DebugTree() {
    fun logError(tag: String?, message: String?, t: Throwable) {
        // A null message falls back to the throwable's toString(), so the "message" key is never
        // null.
        var message = message
        if (message == null) {
            message = t.toString()
            if (message == null) message = ""
        }
        // Only these two network failures are skipped; every other exception reaches Crashlytics.
        if (t is SocketTimeoutException || t is UnknownHostException) {
            //DO NOTHING
        } else {
            FirebaseCrashlytics.getInstance().setCustomKey("priority", 6.toString())
            FirebaseCrashlytics.getInstance().setCustomKey("tag", tag ?: "")
            FirebaseCrashlytics.getInstance().setCustomKey("message", message)
            if (!TextUtils.isEmpty(t.message)) {
                FirebaseCrashlytics.getInstance().setCustomKey("EXCEPTION", t.message!!)
            }
            FirebaseCrashlytics.getInstance().setCustomKey("build", "RELEASE")
            FirebaseCrashlytics.getInstance().recordException(t)
            FirebaseCrashlytics.getInstance().log("6$tag$message")
        }
    }
}
