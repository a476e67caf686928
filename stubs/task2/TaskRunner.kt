// Stand-in for MoEngage core's data sync runner: batches and sends nothing.
package task2

import android.content.Context
import events.registry.SdkConfig

class TaskRunner private constructor() {
    fun process(context: Context) {}

    fun sendInteraction(context: Context, config: SdkConfig, jobId: Int) {}

    companion object {
        private val shared by lazy { TaskRunner() }

        @JvmStatic
        fun get(): TaskRunner = shared
    }
}
