// Stand-in for the session recorder SDK's log aspects: names an aspect bit mask for log lines; every
// aspect is on.
package app.core

object LogAspect {
    @JvmStatic
    fun isEnabled(aspect: Long): Boolean = true

    @JvmStatic
    fun toTag(aspect: Long): String = "0x" + java.lang.Long.toHexString(aspect)

    @JvmStatic
    fun format(aspect: Long): String = toTag(aspect)
}
