/*
 * Emits Loading, then either the certificate from pledgeApi.getCertificate or an error state, into
 * the given flow collector. It handles errors the same way as the leaderboard fetch but saves no
 * params first.
 */
package app.interactors

import app.result.Result2
import com.google.gson.Gson
import com.quameno.business.domain.model.CertificateData
import com.quameno.framework.datasource.network.model.ErrorModel
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import retrofit2.HttpException

suspend fun RepositoryDependencies2.fetchYourRewardData(collector: FlowCollector<Result2<CertificateData>>, params: HashMap<String, Any>) {
    collector.emit(Result2.Loading)
    try {
        val certificateData = pledgeApi.getCertificate(params)
        // If the data is null, Loading stays the last emitted state.
        if(certificateData != null){
            collector.emit(Result2.Success(certificateData))
        }
    } catch (e: Exception) {
        if (e is HttpException) {
            try {
                // A missing error body becomes an empty string before Gson parses it. Any failure
                // in this block falls through to the code-0 ErrorModel below.
                val errorBody = e.response()?.errorBody()?.string() ?: ""
                var gson = Gson()
                val errorModel = gson.fromJson(errorBody, ErrorModel::class.java)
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
