package app.interactors

import app.datasource.FeedbackApi
import kotlinx.coroutines.CoroutineDispatcher

/**
 * postFeedbackData is declared as an extension function on this class.
 */
class FeedbackRepository(
    val feedApi: FeedbackApi,
    val dispatcher: CoroutineDispatcher
) {
}
