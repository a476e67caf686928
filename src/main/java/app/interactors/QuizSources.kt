/*
 * Holds the quiz data source and the cache client, and exposes the single-quiz fetch and the
 * answer post as cold flows. Each collection reruns the request, starting with Loading.
 */
package app.interactors

import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.quameno.framework.datasource.network.model.QuizModelNetworkEntity
import com.quameno.framework.datasource.network.model.QuizPostData
import com.quameno.framework.datasource.network.model.SuccessModel
import analytics.CacheDataSource
import app.datasource.QuizDataSource

class QuizSources (
    val apiClient: CacheDataSource,
    val quizService: QuizDataSource
) {
    /**
     * params goes unchanged to getQuizData.
     */
    fun fetchQuiz(params: HashMap<String, Any>): Flow<Result2<QuizModelNetworkEntity>> = flow { fetchQuizData(this@QuizSources, params) }

    fun postQuiz(data: QuizPostData): Flow<Result2<SuccessModel>> = flow { postQuizDataResponse(this@QuizSources, data) }
}
