// Stand-in for MoEngage core's error description: the throwable's stack trace as text.
package errors

object ThrowableUtils {
    @JvmStatic
    fun getThrowableInfo(throwable: Throwable?): String = throwable?.let { android.util.Log.getStackTraceString(it) } ?: ""
}
