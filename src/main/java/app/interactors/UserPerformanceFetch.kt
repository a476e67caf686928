/*
 * Loads the current user's performance data from the user API and streams the result to a flow
 * collector. It emits Loading, then either a Success with the PerformanceModel or an Error. The
 * Error is built from the HTTP error body, or is a code-0 fallback when that body can't be read or
 * the failure isn't HTTP. When the request fails with NoInternetException, Loading is the last
 * value the collector receives.
 */
package app.interactors

import app.result.Result2
import com.google.gson.Gson
import com.quameno.business.domain.model.PerformanceModel
import com.quameno.framework.datasource.network.model.ErrorModel
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import retrofit2.HttpException

class UserPerformanceFetch(
    private val repository: UserRepositoryDeps
) {

    suspend operator fun invoke(collector: FlowCollector<Result2<PerformanceModel>>) {
        collector.emit(Result2.Loading)
        try {
            val response = repository.userApi.getUserPerformance()
            collector.emit(Result2.Success(response))
        } catch (e: Exception) {
            when (e) {
                is HttpException -> {
                    try {
                        val jsonString = e.response()?.errorBody()?.string()
                        // A null error body makes Gson return null, and assigning that to the
                        // non-null ErrorModel throws; like malformed JSON, it ends in the catch
                        // below.
                        val response: ErrorModel =
                            Gson().fromJson(jsonString, ErrorModel::class.java)
                        collector.emit(
                            Result2.Error(response)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        collector.emit(
                            Result2.Error(ErrorModel(code = 0, message = "kotlin.Unit"))
                        )
                    }
                }
                is NoInternetException -> {
                    // nothing is emitted for this exception
                }
                else -> {
                    // Every failure that is neither HTTP nor offline gets the same code-0 error as
                    // an unreadable HTTP body.
                    e.printStackTrace()
                    collector.emit(
                        Result2.Error(ErrorModel(code = 0, message = "kotlin.Unit"))
                    )
                }
            }
        }
    }
}
