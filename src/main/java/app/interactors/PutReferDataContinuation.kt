/*
 * Posts a referral invite with the given ReferralContactData through remoteService and emits
 * Result2 values: Loading, then the ReferInviteResponse as a Success, or an Error. The Error holds
 * the server's parsed ErrorModel or a fixed fallback. An offline failure ends the flow right after
 * Loading, so Loading is the last value a collector sees.
 */
package app.interactors

import com.quameno.business.domain.model.ReferInviteResponse
import com.google.gson.Gson
import com.quameno.business.domain.model.ReferralContactData
import com.quameno.framework.datasource.network.model.ErrorModel
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import app.result.Result2
import retrofit2.HttpException

suspend operator fun FlowCollector<Result2<ReferInviteResponse>>.invoke(
    rXDependencies: ReferralDependencies,
    data: ReferralContactData
) {
    emit(Result2.Loading)
    try {
        val response = rXDependencies.remoteService.postReferralInvite(data)
        emit(Result2.Success(response))

    } catch (throwable: Exception) {
        when (throwable) {
            is HttpException -> {
                try {
                    val orairtionmapper = Gson()
                    val response = throwable.response()
                    // A missing or unparseable error body throws here and is handled by the
                    // fallback below.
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
