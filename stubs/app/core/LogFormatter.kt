// Stand-in for the session recorder SDK's log text helpers.
package app.core

import android.util.Log
import java.io.File

object LogFormatter {
    @JvmStatic
    fun describeFile(file: File?): String = file?.path ?: "null"

    @JvmStatic
    fun formatFile(file: File?): String = describeFile(file)

    @JvmStatic
    fun describeThrowable(throwable: Throwable?): String = throwable.toString()

    @JvmStatic
    fun stackTraceToString(throwable: Throwable?): String = Log.getStackTraceString(throwable)

    /** A thread's current stack, one frame a line. */
    @JvmStatic
    fun stackTraceToString(thread: Thread): String = thread.stackTrace.joinToString("\n")

    @JvmStatic
    fun formatBytes(bytes: Long): String = "$bytes B"
}
