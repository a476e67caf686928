// Stand-ins for the session recorder SDK's session sources: the provider of state listeners and the
// mappers from the handler's sessions to public sessions and state listeners.
package app.core

import app.listener.StateListener

interface ListenerProvider {
    fun getListeners(): Set<StateListener>
}

class SessionMapper(val provider: SessionSetProvider) : (Any?) -> Session? {
    override fun invoke(session: Any?): Session? = session as? Session
}

class UserListObserver(val source: SessionStateSource) : (Any?) -> StateListener? {
    override fun invoke(state: Any?): StateListener? = state as? StateListener
}
