package com.quameno.framework.datasource.network.model

import wb.a_2
import wb.c_2

/**
 * All three lists share one item type; each, and clickMore, may be null.
 */
data class FeedDataNetworkEntity(
    @c_2("feed")
    @a_2
    val feed: ArrayList<FeedListNetworkEntity>?,
    @c_2("result")
    @a_2
    val results: ArrayList<FeedListNetworkEntity>?,
    @c_2("suggested")
    @a_2
    val suggested: ArrayList<FeedListNetworkEntity>?,
    @c_2("click_more")
    @a_2
    val clickMore: Boolean?

)
