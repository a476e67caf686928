// Stand-ins for the session recorder SDK's handlers that its copies here lack: folder sizes, identification (with its event tags) and the task queue (with its video rendering results).
package app.core

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

data class FolderSize(val bytes: Long, val files: Long, val mask: Int)

open class IdentificationHandler(val scheduler: SessionScheduler, val flags: app.flags.FlagSet) {
    /** The tags identification adds to events. */
    @JvmField
    val eventTags = kotlinx.coroutines.flow.MutableStateFlow(app.tags.EventTags(app.tags.EventTags.EventTagKind.PUBLIC))

    interface Listener {
        fun handle()
    }
}

/** One record to render: its session, its index in the session, and whether the session is closed. */
data class RenderingData(val sessionId: String, val recordIndex: Int, val sessionIsClosed: Boolean, val visitorId: String)

open class TaskQueueHandler(val apiClient: ApiClient, val sessionTable: SessionTable) {
    @JvmField
    val queue: Queue<Stoppable> = ConcurrentLinkedQueue()

    private val renderScope = CoroutineScope(DispatcherHolder.dispatcherProvider.context())

    private val renderResults = MutableSharedFlow<Pair<Boolean, RenderingData>>()

    /** Each rendered record, with whether its rendering succeeded. */
    val videoRenderedFlow: SharedFlow<Pair<Boolean, RenderingData>> = renderResults.asSharedFlow()

    /** No video encoder stands here: a record stays as it was captured, so its rendering succeeds. */
    fun renderVideo(data: RenderingData) {
        renderScope.launch { renderResults.emit(true to data) }
    }
}
