/*
 * Fetches a single pledge by id on the IO dispatcher and converts any failure into a Result2.Error
 * instead of throwing. HTTP errors are decoded from the response error body into an ErrorModel.
 * When decoding fails or the failure is not HTTP, a fixed ErrorModel(0, "kotlin.Unit") is used.
 */
package app.interactors

import app.datasource.PledgeDataSource
import app.result.Result2
import com.google.gson.Gson
import com.quameno.framework.datasource.network.model.ErrorModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import kotlinx.coroutines.CoroutineDispatcher

@Suppress("INACCESSIBLE_TYPE")
class PledgeRepository(
    private val api: PledgeDataSource,
    private val dispatchers: CoroutineDispatcher,
) : ApiCallBase(api, dispatchers) {
    override val dispatcher: CoroutineContext = Dispatchers.IO

    /**
     * Returns Any: the raw getPledge result on success, or a Result2.Error on any failure. Callers
     * must check the type.
     */
    suspend fun pledgeDataCoroutine(pledgeId: String)
            : Any = withContext(dispatcher) {
        // The value of the try/catch expression is what withContext returns: either the getPledge
        // result or an error object.
        try {
            api.getPledge(pledgeId)

        } catch (e: Exception) {
            if (e is HttpException) {
                try {

                    // With no error body, Gson gets an empty string and yields null. The non-null
                    // declaration then throws, so the inner catch returns the fallback error.
                    val error: ErrorModel = Gson().fromJson(
                        e.response()?.errorBody()?.string() ?: "",
                        ErrorModel::class.java
                    )
                    Result2.Error(error)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Result2.Error(ErrorModel(0, "kotlin.Unit"))
                }
            } else {
                e.printStackTrace()
                Result2.Error(ErrorModel(0, "kotlin.Unit"))
            }
        }
    }


}
