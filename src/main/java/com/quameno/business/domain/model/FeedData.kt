package com.quameno.business.domain.model

import java.util.ArrayList

/**
 * Only post has a default; the three lists and click_more must be passed.
 */
data class FeedData(
    val feed: ArrayList<FeedList>?,
    val result: ArrayList<FeedList>?,
    val suggested: ArrayList<FeedList>?,
    val click_more: Boolean?,
    val post: FeedList? = null
)
