// Stand-ins for the session recorder SDK's handlers that its copies here lack: the log storage and
// its writer, folder sizes, identification, the task queue and the session handler.
package app.core

import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

open class BaseLogStorage {
    open class Writer {
        private var written = 0L

        open fun write(size: FolderSize) {
            written = size.bytes
        }

        open fun currentSize(writer: Writer): Long = writer.written

        companion object {
            @JvmField
            val DEFAULT_SIZE = 0
        }
    }
}

data class FolderSize(val bytes: Long, val files: Long, val mask: Int)

open class IdentificationHandler {
    interface Listener {
        fun handle()
    }
}

open class TaskQueueHandler {
    @JvmField
    val queue: Queue<Stoppable> = ConcurrentLinkedQueue()
}

interface SessionHandler
