/*
 * Fetches share info for a URL through the ApiHolder's api and emits Result2 values: Loading
 * first, then a Success with the raw ResponseBody or an Error holding an ErrorModel. HTTP failures
 * take their ErrorModel from the server's error body, and other failures get a fixed one.
 */
package app.interactors

import okhttp3.ResponseBody
import com.google.gson.Gson
import com.quameno.framework.datasource.network.model.ErrorModel
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import app.result.Result2
import retrofit2.HttpException

suspend operator fun FlowCollector<Result2<ResponseBody>>.invoke(
    rXDependencies: ApiHolder,
    url: String
) {
    emit(Result2.Loading)
    try {
        val response = rXDependencies.api.getShareInfo(url)
        emit(Result2.Success(response))
    } catch (throwable: Exception) {
        when (throwable) {
            is HttpException -> {
                try {
                    // If the error body is missing or is not valid ErrorModel JSON, the resulting
                    // exception falls to the inner catch and the code 0 fallback.
                    val errorModel: ErrorModel = Gson().fromJson(
                        throwable.response()?.errorBody()?.string(),
                        ErrorModel::class.java
                    )
                    emit(Result2.Error(errorModel))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
                }
            }
            is NoInternetException -> {
                throwable.printStackTrace()
                // Offline failures use code 1, while every other fallback in this function uses
                // code 0.
                emit(Result2.Error(ErrorModel(1, "kotlin.Unit")))
            }
            else -> {
                throwable.printStackTrace()
                emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
            }
        }
    }
}
