// Stand-in for MoEngage core's small helpers: blank-text test and the current time in ISO 8601.
package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object MoEUtils {
    @JvmStatic
    fun p(text: String?): Boolean = text == null || text.isBlank()

    @JvmStatic
    fun currentISOTime(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
}
