/*
 * Two-way lookup between log level names and the numbers 0 to 5, where a higher number means more
 * verbose output.
 */
package app.logging

internal object LogLevelMapping {
    val typeToLevel = hashMapOf(
        Pair("no_log", 0),
        Pair("error", 1),
        Pair("warn", 2),
        Pair("info", 3),
        Pair("debug", 4),
        Pair("verbose", 5)
    )
    val levelToType = hashMapOf(
        Pair(0, "no_log"),
        Pair(1, "error"),
        Pair(2, "warn"),
        Pair(3, "info"),
        Pair(4, "debug"),
        Pair(5, "verbose")
    )
}
