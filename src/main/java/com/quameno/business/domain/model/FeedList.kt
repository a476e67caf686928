/*
 * Feed item model. The JSON key total_shares fills shared_count, and no other property has a
 * rename annotation.
 */
package com.quameno.business.domain.model

import com.google.gson.annotations.SerializedName

/**
 * isSingleView is the only var, so it can change after construction; its default of false, and
 * is_video's, apply when Kotlin code calls the constructor.
 */
data class FeedList(
    val id: Int,
    val name: String,
    val display_text: String,
    val short_name: String,
    val url: UrlData?,
    val display_image: UrlData?,
    val created_at: String,
    val is_video: Boolean?=false,
    val video_url: String,
    @SerializedName("total_shares")
    val shared_count:Int,
    val og_url:UrlData?,
    val source: String?,
    val thumbnail: UrlData?,
    val audio: UrlData?,
    val clickable:Boolean?,
    var isSingleView:Boolean? = false
)
