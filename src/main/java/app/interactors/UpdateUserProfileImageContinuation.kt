/*
 * Uploads a profile image as a multipart part and emits Loading, then the returned UserProfile or
 * an error, into the collector. UserRepositoryDeps.updateUserProfileImage wraps this in a flow.
 */
package app.interactors

import app.result.Result2
import com.google.gson.Gson
import com.quameno.business.domain.model.UserProfile
import com.quameno.framework.datasource.network.model.ErrorModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import retrofit2.HttpException

suspend fun UserRepositoryDeps.updateUserProfileImage(collector: FlowCollector<Result2<UserProfile>>, image: MultipartBody.Part) {
    // Loading is emitted before the upload starts, so the collector sees it even when the call
    // throws.
    collector.emit(Result2.Loading)
    try {
        val result = userApi.updateUserProfileImage(image)
        collector.emit(Result2.Success(result))
    } catch (e: Exception) {
        if (e is HttpException) {
            try {
                val errorBody = e.response()?.errorBody()?.string()
                var gson = Gson()
                val errorModel = gson.fromJson(errorBody, ErrorModel::class.java)
                collector.emit(Result2.Error(errorModel))
            } catch (e2: Exception){
                e2.printStackTrace()
                collector.emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
            }
        } else {
            // No offline case is split out here. Every non-HTTP exception emits the code-0
            // ErrorModel.
            e.printStackTrace()
        collector.emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
    }
}
}
