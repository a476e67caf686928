/*
 * Fetches dashboard data by forwarding the caller's map to the service. The base response wraps a
 * LinkedHashMap, so keys keep their insertion order, each mapped to a Gson JsonObject.
 */
package app.datasource

import com.quameno.framework.datasource.network.model.ResponceBase
import com.google.gson.JsonObject
import app.network.AppRetrofitService

class NetworkDataSourceImpl(private val service: AppRetrofitService, dependency: Any?) : NetworkDataSource {

    override suspend fun getDashDataV2(map: HashMap<String, Any>): ResponceBase<LinkedHashMap<String, JsonObject>> =
        service.getDashboard(map)

}
