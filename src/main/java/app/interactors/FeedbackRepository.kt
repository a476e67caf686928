package app.interactors

import app.result.Result2
import com.quameno.framework.datasource.network.model.FeedbackPostData
import com.quameno.framework.datasource.network.model.SuccessModel
import kotlinx.coroutines.withContext
import app.datasource.FeedbackApi
import kotlinx.coroutines.CoroutineDispatcher

/**
 * postFeedbackData is declared as an extension function on this class; postFeedback runs it on
 * the dispatcher.
 */
class FeedbackRepositoryDeps(
    val feedApi: FeedbackApi,
    val dispatcher: CoroutineDispatcher
) {
    suspend fun postFeedback(data: FeedbackPostData): Result2<SuccessModel> = withContext(dispatcher) { postFeedbackData(data) }
}
