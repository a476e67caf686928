/*
 * Groups feed, result and suggested lists of FeedListNetworkEntity items with a click_more flag
 * and a single post.
 */
package com.quameno.business.domain.model

import com.quameno.framework.datasource.network.model.FeedListNetworkEntity
import java.util.ArrayList

/**
 * Each list and the flag are nullable with no default, so callers must pass them; only post may be
 * omitted.
 */
data class FeedData(
    val feed: ArrayList<FeedListNetworkEntity>?,
    val result: ArrayList<FeedListNetworkEntity>?,
    val suggested: ArrayList<FeedListNetworkEntity>?,
    val click_more: Boolean?,
    val post: FeedListNetworkEntity? = null
)
