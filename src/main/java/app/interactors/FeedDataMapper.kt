/*
 * Turns a feed response into FeedData and combines a loaded FeedData with a newly fetched page.
 * mergeFeeds merges the three lists pair by pair and sends the rebuilt entity back through
 * toFeedData, so both paths build FeedData the same way.
 */
package app.interactors

import app.common.ShareHelper
import app.datasource.FeedApi
import analytics.CacheDataSource
import com.quameno.business.domain.model.FeedData
import com.quameno.framework.datasource.network.model.FeedDataNetworkEntity
import com.quameno.framework.datasource.network.model.FeedListNetworkEntity

class FeedDataMapper(
    val database: CacheDataSource,
    val feedApi: FeedApi
) {

    /**
     * A null entity, or a null list inside it, becomes an empty ArrayList and clickMore stays
     * null, so the result never holds a null list.
     */
    fun toFeedData(entity: FeedDataNetworkEntity?): FeedData {
        val feeds = entity?.feed ?: ArrayList<FeedListNetworkEntity>()

        val results = entity?.results ?: ArrayList<FeedListNetworkEntity>()

        val suggested = entity?.suggested ?: ArrayList<FeedListNetworkEntity>()

        return FeedData(
            feeds,
            results,
            suggested,
            entity?.clickMore
        )
    }

    /**
     * The lists of both arguments must be ArrayList instances at runtime, or the casts throw
     * ClassCastException.
     */
    fun mergeFeeds(mainFeed: FeedData, newFeed: FeedData): FeedData {
        // click_more comes only from newFeed, so the merged result keeps the newer page's value.
        val clickMore = newFeed.click_more
        val newFeedFeed = newFeed.feed as ArrayList<FeedListNetworkEntity>
        val newFeedResult = newFeed.result as ArrayList<FeedListNetworkEntity>
        val newFeedSuggestion = newFeed.suggested as ArrayList<FeedListNetworkEntity>
        val mainFeedFeed = mainFeed.feed as ArrayList<FeedListNetworkEntity>
        val mainFeedResult = mainFeed.result as ArrayList<FeedListNetworkEntity>
        val mainFeedSuggestions = mainFeed.suggested as ArrayList<FeedListNetworkEntity>
        // In each pair, mainFeed's list is passed first and newFeed's second.
        val feed = ShareHelper.mergeLists(mainFeedFeed, newFeedFeed)
        val result = ShareHelper.mergeLists(mainFeedResult, newFeedResult)
        val suggestions = ShareHelper.mergeLists(mainFeedSuggestions, newFeedSuggestion)
        val feedListEntity = FeedDataNetworkEntity(feed, result, suggestions, clickMore)
        return toFeedData(feedListEntity)
    }

}
