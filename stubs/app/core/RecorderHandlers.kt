// Stand-ins for the session recorder SDK's handlers that its copies here lack: folder sizes, identification (with its event tags) and the task queue.
package app.core

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

data class FolderSize(val bytes: Long, val files: Long, val mask: Int)

open class IdentificationHandler(val scheduler: SessionScheduler, val flags: app.flags.FlagSet) {
    /** The tags identification adds to events. */
    @JvmField
    val eventTags = kotlinx.coroutines.flow.MutableStateFlow(app.tags.EventTags(app.tags.EventTags.EventTagKind.PUBLIC))

    interface Listener {
        fun handle()
    }
}

open class TaskQueueHandler {
    @JvmField
    val queue: Queue<Stoppable> = ConcurrentLinkedQueue()
}
