/*
 * Holds one cached section item as a flat record of links, banner and video flags, counters and
 * text.
 */
package com.quameno.framework.datasource.cache.model

import com.quameno.business.domain.model.UrlData

/**
 * Only audioProgress is mutable and starts at 0f; as a constructor property it still counts in
 * equals, hashCode and copy.
 */
data class SectionListCacheEntity(
    val id: Int,
    val type: String,
    val name: String,
    val location: String,
    val shortName: String,
    val url: UrlData?,
    val mobileUrl: UrlData?,
    val isBanner: Boolean,
    val downloadUrl: String?,
    val clickable: Boolean,
    val actionUrl: String,
    val galleryId: Int,
    val title: String,
    val bannerText: String?,
    val videoUrl: String?,
    val sharedCount: Int?,
    val likeCount: Int?,
    val source: String?,
    val ogUrl: UrlData?,
    val isVideo: Boolean?,
    val photo: UrlData?,
    val thumbnail: UrlData?,
    val audio: UrlData?,
    val content: String?,
    var audioProgress: Float = 0f,
)
