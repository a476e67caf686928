// Stand-ins for MoEngage core's remote log records: level, time and message with its error text.
package model

class LogMessage(val message: String, val throwableInfo: String)

class LogEntry(val type: String, val time: String, val message: LogMessage)
