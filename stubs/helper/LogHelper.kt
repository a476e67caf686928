// Stand-in for MoEngage core's log helper: writes the error with its tag and message to the app's log.
package helper

import app.logging.AppLog

object LogHelper {
    @JvmStatic
    fun logError(builder: StringBuilder, tag: String, message: String, throwable: Throwable?) {
        AppLog.errorWithThrowable(builder.append(tag).append(message).toString(), throwable)
    }
}
