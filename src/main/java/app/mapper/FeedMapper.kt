/*
 * Converts a network feed response into domain FeedData, turning null feed, results or suggested
 * lists into empty lists.
 */
package app.mapper

import com.quameno.business.domain.model.FeedData
import com.quameno.framework.datasource.network.model.FeedDataNetworkEntity

class FeedMapper {
    /** Missing lists become empty ones. */
    fun map(entity: FeedDataNetworkEntity): FeedData =
        FeedData(entity.feed ?: ArrayList(), entity.results ?: ArrayList(), entity.suggested ?: ArrayList(), entity.clickMore)
}
