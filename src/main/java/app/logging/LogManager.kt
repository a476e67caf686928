/*
 * Process-wide holder, created lazily by CoreLogger.flush, that owns the single-thread executor on
 * which log uploads run. It also flushes its CoreLogger when the app goes to the background.
 */
package app.logging

import android.content.Context
import events.registry.ListenerRegistry
import helper.LogHelper
import listener.AppBackgroundListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class LogManager : AppBackgroundListener {

    val tag: String = "Core_LogManager"
    var sink: AndroidLogger? = null
    var logger: CoreLogger? = null
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Registration happens during construction and creates the shared ListenerRegistry if it is
     * absent, so that onAppBackground gets called.
     */
    init {
        val registry = ListenerRegistry.instance ?: synchronized(ListenerRegistry::class.java) {
            val instance = ListenerRegistry.instance ?: ListenerRegistry()
            ListenerRegistry.instance = instance
            instance
        }
        registry.addEventListener(this)
    }

    override fun onAppBackground(context: Context) {
        try {
            // Does nothing until logger is assigned.
            if (logger != null) {
                logger?.flush()
            }
        } catch (e: Exception) {
            LogHelper.logError(StringBuilder(), tag, " onAppBackground() : ", e)
        }
    }

    companion object {
        var instance: LogManager? = null
    }
}
