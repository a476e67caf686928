/*
 * Describes one section item that may be a banner, video, photo or audio entry, with media links
 * as UrlData and most fields nullable.
 */
package com.quameno.business.domain.model

/**
 * type and audioProgress are mutable and count in equals and hashCode; audioProgress starts at 0f
 * but may be null.
 */
data class SectionList(
    val id: Int,
    val name: String,
    val short_name: String,
    val url: UrlData?,
    val location: String?,
    val mobile_url: UrlData?,
    val is_banner: Boolean,
    val download_url: String?,
    val clickable: Boolean,
    val action_url: String,
    val gallery_id: Int,
    val title: String,
    val banner_text: String?,
    val video_url: String?,
    val shared_count: Int?,
    val like_count: Int?,
    val source: String?,
    val og_url: UrlData?,
    val feed_type: Int?,
    val is_video: Boolean?,
    val photo: UrlData?,
    val thumbnail: UrlData?,
    val audio: UrlData?,
    val content: String?,
    var type: String?,
    var audioProgress: Float? = 0f
)
