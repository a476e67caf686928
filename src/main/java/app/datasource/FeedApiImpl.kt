/*
 * Fetches a feed through the Retrofit service and maps the response with FeedMapper. A null name
 * is sent as an empty string.
 */
package app.datasource

import app.mapper.FeedMapper
import app.network.AppRetrofitService
import com.quameno.business.domain.model.FeedData

class FeedApiImpl(private val service: AppRetrofitService, private val mapper: FeedMapper) : FeedApi {

    override suspend fun fetchFeed(apiVersion: String, apiName: String, name: String?, params: HashMap<String, Any>): FeedData? =
        mapper.map(service.getFeedData(apiVersion, apiName, name ?: "", params))
}
