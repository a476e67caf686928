/*
 * Posts a sign-up request body through the repository's auth service and reports the outcome to a
 * flow collector as Result2 values. Each call emits Loading first, then exactly one Success
 * carrying AuthData or one Error carrying an ErrorModel. An HTTP failure becomes an ErrorModel
 * parsed from the server's error body, while a lost connection and any other failure get fixed
 * codes.
 */
package app.interactors

import app.result.Result2
import com.google.gson.Gson
import com.quameno.business.domain.model.AuthData
import com.quameno.framework.datasource.network.model.ErrorModel
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import okhttp3.RequestBody
import retrofit2.HttpException

class SignUpDataFetch(
    private val repository: RepositoryDependencies,
    private val request: RequestBody

) {

    suspend operator fun invoke(collector: FlowCollector<Result2<AuthData>>) {

        collector.emit(Result2.Loading)

        try {
            val authData = repository.authService.getSignUpData(request)
            collector.emit(Result2.Success(authData))
        } catch (e: Exception) {
            when (e) {
                is HttpException -> {
                    try {
                        val jsonString = e.response()?.errorBody()?.string()
                        // A null error body makes Gson return null, and assigning that to the
                        // non-null ErrorModel throws; like malformed JSON, this lands in the
                        // fallback error below.
                        val response: ErrorModel = Gson().fromJson(jsonString, ErrorModel::class.java)
                        collector.emit(Result2.Error(response))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        collector.emit(Result2.Error(ErrorModel(code = 0, message = "kotlin.Unit")))
                    }
                }
                is NoInternetException -> {
                    val message = e.message
                    // Offline failures are reported with code 502 and the exception's own message,
                    // which may be null.
                    collector.emit(Result2.Error(ErrorModel(code = 502, message = message)))
                }
                else -> {
                    e.printStackTrace()
                    collector.emit(Result2.Error(ErrorModel(code = 0, message = "kotlin.Unit")))
                }
            }
        }
    }
}
