/*
 * Loads one state's district list as a Result2 stream. It emits Loading, prepares a cached copy,
 * then calls the remote API. A fresh result is saved under the same key and emitted, while a null
 * result is answered with the cached copy. HTTP errors are turned into the server's ErrorModel,
 * and other failures into a fixed fallback ErrorModel.
 */
package app.interactors

import app.result.Result2
import com.quameno.business.domain.model.AssemblyModel
import com.quameno.framework.datasource.network.model.AssemblyModelEntity
import com.quameno.framework.datasource.network.model.ErrorModel
import kotlinx.coroutines.flow.FlowCollector
import network.NoInternetException
import retrofit2.HttpException
import com.google.gson.Gson

class DistrictListFetchCall(
        private val stateId: String,
        private val api: UserRepositoryDeps
) {

    suspend fun invoke(
            callback: FlowCollector<Result2<AssemblyModel>>
    ) {
        callback.emit(Result2.Loading)
        // The key is specific to districts and the state, for example
        // "api/v1/district?state_id=7", so it never collides with the assembly cache for the same
        // state.
        val key = "api/v1/district?state_id=${stateId}"
        // cache data
        val entity = api.database.getCacheData(key, AssemblyModelEntity::class.java)
        // The district list goes in the second constructor slot with an empty first slot, the
        // reverse of the assembly call; a missing cache entry yields two empty lists.
        val cachedModel = AssemblyModel(ArrayList(), entity?.districtList ?: ArrayList())

        try {
            val authData: AssemblyModel? = api.userApi.getDistrictList(stateId)
            if (authData == null) {
                // no fresh data: emit the cached list
                callback.emit(Result2.Success(cachedModel))
            } else {
                api.database.saveCacheData(key, authData)
                callback.emit(Result2.Success(authData))
            }
        } catch (e: Exception) {
            // Exceptions never fall back to the cache; on NoInternetException the function just
            // returns, leaving Loading as the last emitted value.
            when (e) {
                is HttpException -> {
                    try {
                        // Any failure reading or parsing the error body, including the null that
                        // Gson returns for a null string, lands in the inner catch and emits the
                        // fallback error.
                        val errorModel = (Gson().fromJson(e.response()?.errorBody()?.string(), ErrorModel::class.java))!!
                        callback.emit(Result2.Error(errorModel))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback.emit(
                                Result2.Error(
                                        ErrorModel(0, "kotlin.Unit")
                                )
                        )
                    }
                }
                is NoInternetException -> return
                else -> {
                    e.printStackTrace()
                    callback.emit(
                            Result2.Error(
                                    ErrorModel(0, "kotlin.Unit")
                            )
                    )
                }
            }
        }
    }

}
