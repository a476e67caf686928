// Stand-in for the session recorder SDK's log aspects: names an aspect bit mask for log lines.
package app.core

object LogAspect {
    @JvmStatic
    fun toTag(aspect: Long): String = "0x" + java.lang.Long.toHexString(aspect)

    @JvmStatic
    fun format(aspect: Long): String = toTag(aspect)
}
