/*
 * Fetches page views by filters, parsing keyed results into a LinkedHashMap that keeps response
 * key order.
 */
package api

import com.quameno.framework.datasource.network.model.ResponceBase
import retrofit2.http.GET
import retrofit2.http.QueryMap
import com.google.gson.JsonObject

@JvmSuppressWildcards
interface PageApi {

    @GET("api/v3/page/view")
    suspend fun fetchPages(@QueryMap filters: Map<String, Any>): ResponceBase<LinkedHashMap<String,JsonObject>>
}
