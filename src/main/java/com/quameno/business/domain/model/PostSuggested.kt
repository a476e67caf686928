/*
 * Gson maps the JSON key "result" to a nullable list of FeedListNetworkEntity, and Expose includes
 * that field in serialization.
 */
package com.quameno.business.domain.model

import com.quameno.framework.datasource.network.model.FeedListNetworkEntity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostSuggested(
    @Expose @SerializedName("result") val result: ArrayList<FeedListNetworkEntity>?
)
