/*
 * Gson model holding a feed post under the JSON key "post" and a suggested post under
 * "post_suggested"; either field may be null.
 */
package com.quameno.business.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quameno.framework.datasource.network.model.FeedListNetworkEntity

class FeedDataNew(
    @Expose
    @SerializedName("post")
    val post :FeedListNetworkEntity?,
    @Expose
    @SerializedName("post_suggested")
    val postSuguest : PostSuggested?
    )
