// Stand-in for the session recorder SDK's log severity levels.
package app.core

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
