/*
 * Builds the quiz list stream in two stages after Loading. It first emits any cached copy stored
 * under the user-view path. It then loads the list from localSource, writes it to the same cache
 * key and emits it. A collector can therefore see two Success values, the cached one first and the
 * fresh one second.
 */
package app.interactors

import app.result.Result2
import com.google.gson.Gson
import com.quameno.framework.datasource.network.model.ErrorModel
import com.quameno.framework.datasource.network.model.quiz.QuizListResponce
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import retrofit2.HttpException

suspend fun FlowCollector<Result2<QuizListResponce>>.fetchQuizData(repository: QuizListSources){
    emit(Result2.Loading)

    // A failed cache read is only logged, so the fresh load below still runs.
    try {
        val cacheData = repository.apiClient.getCacheData("api/v1/quiz/user/view", QuizListResponce::class.java)
        cacheData?.let { emit(Result2.Success(it)) }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }

    try {
        val article = repository.localSource.getQuizList()
        if (article != null) {
            // Saving before emitting lets the next collection start from this list.
            repository.apiClient.saveCacheData("api/v1/quiz/user/view", article!!)
            emit(Result2.Success(article))
        }
    } catch (exception : Exception) {
        // With NoInternetException nothing is emitted, so a cached Success stays the latest value.
        when(exception) {
            is HttpException -> {
                try {
                    val errorBody = exception.response()?.errorBody()?.string() ?: ""
                    val error = Gson().fromJson(errorBody, ErrorModel::class.java)
                    emit(Result2.Error(error))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
                }

            }

            is NoInternetException -> {}
            else -> {
                exception.printStackTrace()
                emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
            }
        }
    }
}
