/*
 * Runs the single-quiz fetch as a flow body. It emits Loading, calls the quiz service with the
 * caller's map and emits Success only when the response is non-null. An HTTP failure becomes an
 * Error that carries the server's JSON error body, parsed as ErrorModel. If that parsing throws,
 * or any other non-network exception occurs, it emits a fallback ErrorModel with code 0.
 */
package app.interactors

import app.result.Result2
import com.google.gson.Gson
import com.quameno.framework.datasource.network.model.ErrorModel
import com.quameno.framework.datasource.network.model.QuizModelNetworkEntity
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import retrofit2.HttpException

suspend fun FlowCollector<Result2<QuizModelNetworkEntity>>.fetchQuizData(source: QuizSources, hashMap: HashMap<String, Any>){
    emit(Result2.Loading)
    try{
        val article = source.quizService.getQuizData(hashMap)
        if (article != null) {
            emit(Result2.Success(article))
        }
    } catch (exception : Exception){
        // A NoInternetException emits nothing, so collectors see Loading as the last value.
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
