/*
 * One suspending feed fetch, chosen by API version and name, with query params.
 */
package app.datasource

import com.quameno.business.domain.model.FeedData

interface FeedApi {
    suspend fun fetchFeed(apiVersion: String, apiName: String, name: String?, params: HashMap<String, Any>): FeedData?
}
