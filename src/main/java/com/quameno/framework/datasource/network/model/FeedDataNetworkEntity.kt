/*
 * Gson model for a feed response: feed, result and suggested item lists plus a click_more flag.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so a key missing from the JSON stays null.
 */
data class FeedDataNetworkEntity(
    @SerializedName("feed")
    @Expose
    val feed: ArrayList<FeedListNetworkEntity>?,
    @SerializedName("result")
    @Expose
    val results: ArrayList<FeedListNetworkEntity>?,
    @SerializedName("suggested")
    @Expose
    val suggested: ArrayList<FeedListNetworkEntity>?,
    @SerializedName("click_more")
    @Expose
    val clickMore: Boolean?

)
