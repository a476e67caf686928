/*
 * Runnable that sends a batch of log entries through the shared in-app controller. On first use it
 * builds that controller from the SDK config, a remote repository and local storage. It swallows
 * every exception, so the worker thread keeps running.
 */
package app.logging

import android.content.Context
import controller.InAppController2
import events.registry.SdkConfig
import model.LogEntry
import provider.ControllerProvider
import remote.ApiClient
import remote.RemoteRepository
import storage.LocalStorage

internal class LogFlushTask(
    private val context: Context,
    private val logs: List<LogEntry>
) : Runnable {
    override fun run() {
        try {
            val config: SdkConfig = SdkConfig.getConfig()
            // Lazily creates the shared controller with double-checked locking
            val inAppController = ControllerProvider.controller ?: synchronized(ControllerProvider::class.java) {
                val instance = ControllerProvider.controller
                    ?: InAppController2(RemoteRepository(ApiClient(0)), LocalStorage(context, config), config)
                ControllerProvider.controller = instance
                instance
            }
            // If syncLogs throws, the catch below drops this batch, and nothing here retries it.
            inAppController.syncLogs(logs)
        } catch (e: Exception) {
        }
    }
}
