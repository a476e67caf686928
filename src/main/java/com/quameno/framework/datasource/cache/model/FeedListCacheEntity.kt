/*
 * Cached form of one feed item: text fields, optional UrlData links, a video flag, a share count
 * and a source.
 */
package com.quameno.framework.datasource.cache.model

import com.quameno.business.domain.model.UrlData

/**
 * isSingleView is the only field with a default (false), so every other field must be passed.
 */
data class FeedListCacheEntity (
    val id: Int,
    val name: String,
    val bannerText: String,
    val shortName: String,
    val url: UrlData?,
    val mobileUrl: UrlData?,
    val is_video: Boolean,
    val shared_count: Int,
    val og_url: UrlData?,
    val source: String?,
    val thumbnail: UrlData?,
    val audio: UrlData?,
    val isSingleView: Boolean? = false)
