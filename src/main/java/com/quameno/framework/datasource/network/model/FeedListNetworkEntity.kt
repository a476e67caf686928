package com.quameno.framework.datasource.network.model

import com.quameno.business.domain.model.UrlData
import java.io.Serializable
import wb.a_2
import wb.c_2

/**
 * Serializable, so any non-null UrlData held here must itself be serializable or writing fails.
 * isVideo, isViewTypeVideo and isSingleView are var and can change after construction.
 */
data class FeedListNetworkEntity(
    @c_2("id") @a_2 val id: Int,
    @c_2("short_name") @a_2 val name: String,
    @c_2("display_text") @a_2 val bannerText: String,
    @c_2("name") @a_2 val shortName: String,
    @c_2("video_url") @a_2 val url: String?,
    @c_2("display_image") @a_2 val mobileUrl: UrlData?,
    @c_2("is_video") @a_2 var isVideo: Boolean,
    @c_2("feed_type") @a_2 val feedType: Int? = 1,
    @c_2("shared_count") @a_2 val sharedCount: Int?,
    @c_2("og_url") @a_2 val og_url: UrlData?,
    @c_2("source") @a_2 val source: String?,
    @c_2("clickable") @a_2 val clickable: Boolean?,
    @c_2("thumbnail") @a_2 val thumbnail: UrlData?,
    @c_2("audio") @a_2 val audio: UrlData?,
    @c_2("created_at") @a_2 val created_at: String?,
    @a_2 var isViewTypeVideo: Boolean = false,
    @a_2 var isSingleView   : Boolean? = false
) : Serializable
