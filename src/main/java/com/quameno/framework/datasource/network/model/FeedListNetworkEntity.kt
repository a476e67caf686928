/*
 * Gson model for one feed item, with its id, texts, media links as UrlData, counts and flags; JSON
 * key short_name fills name, and key name fills shortName.
 */
package com.quameno.framework.datasource.network.model

import com.quameno.business.domain.model.UrlData
import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isVideo, isViewTypeVideo and isSingleView are var, so they can be changed after parsing. The
 * last two have no SerializedName, so Gson matches them by field name. For Java serialization to
 * succeed, UrlData must also be serializable.
 */
data class FeedListNetworkEntity(
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("short_name") @Expose val name: String,
    @SerializedName("display_text") @Expose val bannerText: String,
    @SerializedName("name") @Expose val shortName: String,
    @SerializedName("video_url") @Expose val url: String?,
    @SerializedName("display_image") @Expose val mobileUrl: UrlData?,
    @SerializedName("is_video") @Expose var isVideo: Boolean,
    @SerializedName("feed_type") @Expose val feedType: Int? = 1,
    @SerializedName("shared_count") @Expose val sharedCount: Int?,
    @SerializedName("og_url") @Expose val og_url: UrlData?,
    @SerializedName("source") @Expose val source: String?,
    @SerializedName("clickable") @Expose val clickable: Boolean?,
    @SerializedName("thumbnail") @Expose val thumbnail: UrlData?,
    @SerializedName("audio") @Expose val audio: UrlData?,
    @SerializedName("created_at") @Expose val created_at: String?,
    @Expose var isViewTypeVideo: Boolean = false,
    @Expose var isSingleView   : Boolean? = false
) : Serializable
