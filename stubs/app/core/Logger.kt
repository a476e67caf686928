// Stand-in for the session recorder SDK's internal logger: allows every aspect and writes to android.util.Log.
package app.core

import android.util.Log
import org.json.JSONObject

object Logger {
    enum class Decision { ALLOWED, ALLOWED_WITHOUT_SENSITIVE, NOT_ALLOWED }

    /** The branch a switch over a Decision takes: 1 for a full line, 2 for a short one, 0 for none. */
    object LogDecisionMap {
        @JvmField
        val switchMap = intArrayOf(1, 2, 0)

        @JvmField
        val SWITCH_MAP = switchMap
    }

    /** The same branch map under the name a Kotlin `when` over a Decision compiles to. */
    object WhenMappings {
        @JvmField
        val `$SwitchMap$oh$Logger$Decision` = LogDecisionMap.switchMap
    }

    @JvmStatic
    fun check(aspect: Long, sensitive: Boolean, level: LogLevel): Decision = Decision.ALLOWED

    @JvmStatic
    fun checkLog(aspect: Long, sensitive: Boolean, level: LogLevel): Decision = check(aspect, sensitive, level)

    @JvmStatic
    fun decide(aspect: Long, sensitive: Boolean, level: LogLevel): Decision = check(aspect, sensitive, level)

    @JvmStatic
    fun log(aspect: Long, level: LogLevel, tag: String, message: String) {
        Log.println(if (level >= LogLevel.WARN) Log.WARN else Log.DEBUG, tag, message)
    }

    @JvmStatic
    fun reportEvent(aspect: Long, id: String, key: String, message: String, details: JSONObject?, extra: Any?, mask: Int) {
        log(aspect, LogLevel.WARN, key, "$message $details")
    }
}
