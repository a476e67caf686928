/*
 * Sends a quiz answer as a flow body. It emits Loading, posts the answer through the quiz service
 * and emits Success with the returned SuccessModel when it is non-null. An HTTP error body is
 * parsed into ErrorModel and emitted as Error. If parsing throws, or any other non-network
 * exception occurs, it emits a fallback ErrorModel with code 0.
 */
package app.interactors

import android.util.Log
import app.result.Result2
import com.google.gson.Gson
import com.quameno.framework.datasource.network.model.ErrorModel
import com.quameno.framework.datasource.network.model.QuizPostData
import com.quameno.framework.datasource.network.model.SuccessModel
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import retrofit2.HttpException

suspend fun FlowCollector<Result2<SuccessModel>>.postQuizDataResponse(source: QuizSources, postData: QuizPostData){
    emit(Result2.Loading)
    try{
        val article = source.quizService.postQuizAnswer(postData)
        if (article != null) {
            emit(Result2.Success(article))
        }
    } catch (exception : Exception){
        // A NoInternetException emits nothing beyond Loading, so the caller gets no Error for an
        // offline post.
        when(exception) {
            is HttpException -> {
                try {
                    val errorBody = exception.response()?.errorBody()?.string().toString()
                    val error = Gson().fromJson(errorBody, ErrorModel::class.java)
                    emit(Result2.Error(error))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    exception.printStackTrace()
                    emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
                } finally {
                    Log.e("--","--")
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
