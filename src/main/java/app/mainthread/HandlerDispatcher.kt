package app.mainthread

import xj.z0_2

/**
 * A dispatcher that is dispatching coroutine actions to a handler.
 */
sealed class HandlerDispatcher : z0_2()
