package app.mainthread

import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * A dispatcher that is dispatching coroutine actions to a handler.
 */
sealed class HandlerDispatcher : MainCoroutineDispatcher()
