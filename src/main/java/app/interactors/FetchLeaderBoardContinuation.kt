/*
 * Sends the loading, success or error states of a leaderboard (VipData) request into a flow
 * collector. The type and params go to ShareHelper.saveParams first, then Loading is emitted, then
 * pledgeApi.getVipData runs. An HTTP error body is parsed into an ErrorModel with Gson.
 */
package app.interactors

import app.common.ShareHelper
import app.result.Result2
import com.google.gson.Gson
import com.quameno.business.domain.model.VipData
import com.quameno.framework.datasource.network.model.ErrorModel
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import retrofit2.HttpException

suspend fun RepositoryDependencies2.fetchLeaderBoardData(
    collector: FlowCollector<Result2<VipData>>,
    type: String,
    params: HashMap<String, Any>
) {
    ShareHelper.saveParams(type, params)
    collector.emit(Result2.Loading)
    try {
        val vipData = pledgeApi.getVipData(params)
        // If the response is null, Loading is the last state the collector gets.
        if(vipData != null){
            collector.emit(Result2.Success(vipData))
        }
    } catch (e: Exception) {
        if (e is HttpException) {
            try {
                val errorBody = e.response()?.errorBody()?.string() ?: ""
                val errorModel = Gson().fromJson(errorBody, ErrorModel::class.java)
                collector.emit(Result2.Error(errorModel))
            } catch (e2: Exception){
                e2.printStackTrace()
                collector.emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
            }
        } else {
            if (e is NoInternetException) {
                // Offline: nothing is emitted
            } else {
                e.printStackTrace()
                collector.emit(Result2.Error(ErrorModel(0, "kotlin.Unit")))
            }
        }
    }
}
