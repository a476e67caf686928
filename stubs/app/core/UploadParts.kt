// Stand-ins for the session recorder SDK's upload parts: the record database an upload handler deletes
// from, the storage handler that knows which sessions are still written to, the store that sends a
// record, and the upload job a result callback reports to.
package app.core

/** The database an upload handler deletes uploaded records and dropped sessions from. */
interface Database

class StorageHandler {
    private val sessionsInUse = HashSet<String>()

    fun isInUse(sessionId: String): Boolean = synchronized(sessionsInUse) { sessionId in sessionsInUse }
}

/** Sends one stored record and reports the response. */
interface SessionStore {
    fun upload(data: RecordUploadRequest, result: (Result2<Unit>) -> Unit)
}

/** The upload job an upload result callback reports to. */
interface StartState
