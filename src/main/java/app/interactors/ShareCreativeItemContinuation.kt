/*
 * Sends a prebuilt RequestBody to the api's share-creative-item call and emits Result2 values:
 * Loading, then the ShareData as a Success, or an Error. HTTP failures carry the ErrorModel parsed
 * from the response's error body. Other failures get a fixed model with code 0, except offline
 * ones, which emit nothing after Loading.
 */
package app.interactors

import com.quameno.business.domain.model.ShareData
import com.google.gson.Gson
import com.quameno.framework.datasource.network.model.ErrorModel
import okhttp3.RequestBody
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import app.result.Result2
import retrofit2.HttpException

suspend operator fun FlowCollector<Result2<ShareData>>.invoke(
    rXDependencies: ApiHolder,
    data: RequestBody
) {
    emit(Result2.Loading)
    try {
        val response = rXDependencies.api.getShareCreativeItem(data)
        emit(Result2.Success(response))
    } catch (throwable: Exception) {
        when (throwable) {
            is HttpException -> {
                try {
                    val orairtionmapper = Gson()
                    val response = throwable.response()
                    val errorModel: ErrorModel =
                        orairtionmapper.fromJson(response?.errorBody()?.string(), ErrorModel::class.java)
                    emit(Result2.Error(errorModel))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
                }
            }
            is NoInternetException -> {
                // Nothing is emitted while offline.
            }
            else -> {
                throwable.printStackTrace()
                emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
            }
        }
    }
}
