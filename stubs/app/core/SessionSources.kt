// Stand-ins for the session recorder SDK's session sources: the provider of state listeners, the
// identification handler's event tags, and the mappers from the handler's sessions to public
// sessions and state listeners.
package app.core

import app.listener.StateListener
import app.tags.EventTags
import kotlinx.coroutines.flow.MutableStateFlow

interface ListenerProvider {
    fun getListeners(): Set<StateListener>
}

class IdentificationHandler {
    @JvmField
    val eventTags = MutableStateFlow(EventTags(EventTags.EventTagKind.PUBLIC))

    interface Listener {
        fun handle()
    }
}

class SessionMapper(val provider: SessionSetProvider) : (Any?) -> Session? {
    override fun invoke(session: Any?): Session? = session as? Session
}

class UserListObserver(val source: SessionStateSource) : (Any?) -> StateListener? {
    override fun invoke(state: Any?): StateListener? = state as? StateListener
}
