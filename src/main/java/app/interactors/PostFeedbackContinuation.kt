package app.interactors

import app.result.Result2
import com.google.gson.Gson
import com.quameno.framework.datasource.network.model.ErrorModel
import com.quameno.framework.datasource.network.model.FeedbackPostData
import com.quameno.framework.datasource.network.model.SuccessModel
import retrofit2.HttpException

/**
 * Posts feedback through feedApi and returns the outcome as a Result2 instead of emitting it, with
 * no Loading state. FeedbackRepositoryDeps.postFeedback runs it on its dispatcher.
 */
suspend fun FeedbackRepositoryDeps.postFeedbackData(data: FeedbackPostData): Result2<SuccessModel> {
    return try {
        val result = feedApi.postFeedback(data)
        Result2.Success(result)
    } catch (e: Exception) {
        if (e is HttpException) {
            try {
                val errorBody = e.response()?.errorBody()?.string() ?: ""
                var gson = Gson()
                val errorModel = gson.fromJson(errorBody, ErrorModel::class.java)
                Result2.Error(errorModel)
            } catch (e2: Exception){
                e2.printStackTrace()
                Result2.Error(ErrorModel(0, "kotlin.Unit"))
            }
        } else {
            // There is no separate offline case here, unlike the flow-based fetches. Every
            // non-HTTP exception returns the code-0 ErrorModel.
            e.printStackTrace()
            Result2.Error(ErrorModel(0, "kotlin.Unit"))
        }
    }
}
