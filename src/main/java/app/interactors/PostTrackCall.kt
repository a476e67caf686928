/*
 * Posts tracking data once and maps the outcome to a single Result2. Success wraps the service
 * response. An HTTP error yields the ErrorModel parsed from its body, and any other exception
 * yields a fixed fallback ErrorModel.
 */
package app.interactors

import kotlinx.coroutines.CoroutineScope
import app.result.Result2
import com.quameno.framework.datasource.network.model.ErrorModel
import com.quameno.framework.datasource.network.model.SuccessModel
import com.quameno.framework.datasource.network.model.TrackData
import retrofit2.HttpException
import com.google.gson.Gson

/**
 * Because the class implements a suspend function type, an instance can be passed wherever a block
 * taking a CoroutineScope and returning Result2 is expected.
 */
class PostTrackCall(
        private val repository: ApiCallBase,
        private val trackData: TrackData
) : suspend (CoroutineScope) -> Result2<SuccessModel> {

    /** As a withContext block: the same call. */
    override suspend fun invoke(scope: CoroutineScope): Result2<SuccessModel> = invoke()

    /**
     * Returns a single Result2 instead of emitting to a collector, so there is no Loading state.
     */
    suspend operator fun invoke(): Result2<SuccessModel> {
        return try {
            val response = repository.service.postTrackData(trackData)
            Result2.Success(response)
        } catch (e: Exception) {
            // Unlike the collector-based calls, no exception is swallowed here; a connectivity
            // failure goes to the else branch and becomes the fallback error.
            when (e) {
                is HttpException -> {
                    try {
                        // A null body becomes "", which Gson parses to null, so the !! throws into
                        // the catch below and the fallback error is returned.
                        val errorModel = (Gson().fromJson(e.response()?.errorBody()?.string() ?: "", ErrorModel::class.java))
                        Result2.Error(errorModel!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Result2.Error(ErrorModel(0, "kotlin.Unit"))
                    }
                }
                else -> {
                    e.printStackTrace()
                    Result2.Error(ErrorModel(0, "kotlin.Unit"))
                }
            }
        }
    }
}
