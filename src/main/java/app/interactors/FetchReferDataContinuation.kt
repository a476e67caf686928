/*
 * Loads referral data cache-first. The ReferEntity cached under the referral URL is read from
 * localStore and emitted as a ReferModel. The result from remoteService then overwrites that cache
 * entry and is emitted as a second Success. HTTP and unexpected failures emit an Error after the
 * cached Success. Offline failures leave the cached value as the last emission.
 */
package app.interactors

import com.quameno.business.domain.model.ReferListData
import com.google.gson.Gson
import com.quameno.business.domain.model.ReferModel
import com.quameno.framework.datasource.network.model.ErrorModel
import com.quameno.framework.datasource.network.model.ReferEntity
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import app.result.Result2
import retrofit2.HttpException

suspend operator fun FlowCollector<Result2<ReferModel>>.invoke(rXDependencies: ReferralDependencies) {
    emit(Result2.Loading)
    // This is the cache key for both the read and the write below, so the two must stay equal.
    val url = "api/v1/user/referral/post"
    // The cached data is emitted first, then replaced by the remote data.
    val data = rXDependencies.localStore.getCacheData(url, ReferEntity::class.java)
    // With no cache entry, every count and the link are null and the list is empty, so the first
    // Success is still emitted.
    val referralList = data?.referralList ?: arrayListOf()
    val referModel = ReferModel(
        data?.joinedCount, data?.pendingCount, data?.referralCount, data?.referralLink,
        referralList as ArrayList<ReferListData>
    )
    emit(Result2.Success(referModel))
    try {
        val referData = rXDependencies.remoteService.getReferData()
        if (referData == null) {
            // A null remote result emits the cached model again and leaves the cache untouched.
            emit(Result2.Success(referModel))
            return
        }
        rXDependencies.localStore.saveCacheData(url, referData)
        emit(Result2.Success(referData))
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
