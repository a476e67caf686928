/*
 * Sends an OTP verification request and reports the outcome through the collector. It first emits
 * Loading, then either Success with the returned AuthData or an Error. HTTP errors carry the
 * server's parsed ErrorModel, and other failures carry a fixed fallback.
 */
package app.interactors

import okhttp3.RequestBody
import app.result.Result2
import com.quameno.business.domain.model.AuthData
import com.quameno.framework.datasource.network.model.ErrorModel
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import retrofit2.HttpException
import com.google.gson.Gson

class VerifyOtpDataCall(
        private val sources: RepositoryDependencies,
        private val scope: RequestBody
) {

    suspend fun invoke(
            callback: FlowCollector<Result2<AuthData>>
    ) {
        callback.emit(Result2.Loading)

        try {
            // The result is declared non-null and nothing is cached, so the only outcomes are
            // Success or one of the error branches.
            val authData: AuthData = sources.authService.verifyOtp(scope)
            callback.emit(Result2.Success(authData))
        } catch (e: Exception) {
            when (e) {
                is HttpException -> {
                    try {
                        // When the body is missing or is not valid ErrorModel JSON, the inner
                        // catch emits the fallback instead.
                        val errorModel = (Gson().fromJson(e.response()?.errorBody()?.string(), ErrorModel::class.java))!!
                        callback.emit(Result2.Error(errorModel))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
                    }
                }
                is NoInternetException -> {
                    // Unlike the state list calls, a missing connection emits an Error with code
                    // 502 and the exception's message, so collectors do not stay at Loading.
                    callback.emit(Result2.Error(ErrorModel(502, e.message)))
                }
                else -> {
                    e.printStackTrace()
                    callback.emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
                }
            }
        }
    }
}
