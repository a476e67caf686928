/*
 * Buffers log messages on a background thread and sends them out in batches. log() runs each call
 * on its own single-thread executor, where it builds a LogEntry under a lock and appends it to a
 * synchronized list. flush() then copies and clears that list and hands the copy to a
 * LogFlushTask, which runs on the shared LogManager's executor.
 */
package app.logging

import android.content.Context
import errors.ThrowableUtils
import helper.LogHelper
import model.LogEntry
import model.LogMessage
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Executors
import utils.MoEUtils

internal class CoreLogger(
    private val context: Context,
    private val isEnabled: Boolean,
    private val logLevel: Int
) : Logger2 {

    private var logCount = 0
    private val logs: MutableList<LogEntry>
    private val lock = Any()
    private val executor = Executors.newSingleThreadExecutor()

    init {
        logs = Collections.synchronizedList(mutableListOf<LogEntry>())
    }

    override fun log(logLevel: Int, logTag: String?, message: String, throwable: Throwable?) {
        executor.submit(Runnable {
            synchronized(lock) {
                try {
                    if (!MoEUtils.p(message)) {
                        // Levels outside 0 to 5 fall back to verbose, so a level of 7 becomes
                        // verbose.
                        val type = LogLevelMapping.levelToType[logLevel] ?: "verbose"
                        val time = MoEUtils.currentISOTime()
                        val msg = LogMessage(message, ThrowableUtils.getThrowableInfo(throwable))
                        val entry = LogEntry(type, time, msg)
                        logs.add(entry)
                        // flush resets this counter to zero, so a flush runs after every tenth
                        // kept entry.
                        logCount++
                        // Sends the buffered logs once ten entries are collected
                        if (logCount == 10) {
                            flush()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    override fun isLoggable(logLevel: Int, logTag: String): Boolean {
        // Higher levels are more verbose, so with logLevel 3 a call at level 2 passes and a call
        // at level 4 fails.
        return isEnabled && this.logLevel >= logLevel
    }

    fun flush() {
        // Copying before clearing gives the task its own list, which later adds cannot change.
        val logs = ArrayList(this.logs)
        logCount = 0
        this.logs.clear()
        if (LogManager.instance == null) {
            synchronized(LogManager::class.java) {
                if (LogManager.instance == null) {
                    LogManager.instance = LogManager()
                }
            }
        }
        val manager = LogManager.instance as LogManager
        // An empty buffer submits no task.
        if (logs.isNotEmpty()) {
            try {
                manager.executor.submit(LogFlushTask(context, logs))
            } catch (e: Exception) {
                LogHelper.logError(StringBuilder(), manager.tag, " sendLog() : ", e)
            }
        }
    }
}
