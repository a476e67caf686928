/*
 * Bundles the cache and the list data source that fetchQuizData reads. Each call to fetchQuizList
 * returns a cold flow that reruns the cache-then-fresh load for every collector.
 */
package app.interactors

import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.quameno.framework.datasource.network.model.quiz.QuizListResponce
import analytics.CacheDataSource
import app.datasource.QuizListDataSource

class QuizListSources (
    val apiClient: CacheDataSource,
    val localSource: QuizListDataSource,
) {
    fun fetchQuizList(): Flow<Result2<QuizListResponce>> = flow { fetchQuizData(this@QuizListSources) }
}
