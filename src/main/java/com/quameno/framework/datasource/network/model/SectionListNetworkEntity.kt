package com.quameno.framework.datasource.network.model

import com.quameno.business.domain.model.UrlData
import wb.a_2
import wb.c_2

/**
 * Every parameter has a default, so the class also gets a no-argument constructor. Several
 * nullable fields default to "" or false rather than null, so callers should still check for null.
 * The last four vars have no key name like the others, yet they count in equals, hashCode and
 * copy, so toggling isPlaying makes an instance unequal to its earlier self.
 */
data class SectionListNetworkEntity (
    @a_2
    @c_2("id")
    val id: Int = 0,
    @a_2
    @c_2("name")
    val name: String = "",
    @a_2
    @c_2("location")
    val location: String = "",
    @a_2
    @c_2("short_name")
    val shortName: String = "",
    @a_2
    @c_2("creative_url")
    val creativeUrl: UrlData? = null,
    @a_2
    @c_2("url")
    val url: UrlData? = null,
    @a_2
    @c_2("mobile_url")
    val mobileUrl: UrlData? = null,
    @a_2
    @c_2("is_banner")
    val isBanner: Boolean = false,
    @a_2
    @c_2("download_url")
    val downloadUrl: String? = "",
    @a_2
    @c_2("clickable")
    val clickable: Boolean? = false,
    @a_2
    @c_2("action_url")
    val actionUrl: String? = "",
    @a_2
    @c_2("action_type")
    val actionType: String? = "",
    @a_2
    @c_2("gallery_id")
    val galleryId: Int = 0,
    @a_2
    @c_2("title")
    val title: String = "",
    @a_2
    @c_2("banner_text")
    val bannerText: String? = "",
    @a_2
    @c_2("video_url")
    val videoUrl: String? = "",
    @a_2
    @c_2("shared_count")
    val sharedCount: Int? = 0,
    @a_2
    @c_2("like_count")
    val likeCount: Int? = 0,
    @a_2
    @c_2("source")
    val source: String? = "",
    @a_2
    @c_2("og_url")
    val ogUrl: UrlData? = null,
    @a_2
    @c_2("is_video")
    val isVideo: Boolean? = false,
    @a_2
    @c_2("photo")
    val photo: UrlData? = null,
    @a_2
    @c_2("content")
    val content: String? = "",
    @a_2
    @c_2("thumbnail")
    val thumbnail: UrlData? = null,
    @a_2
    @c_2("audio")
    val audio: UrlData? = null,
    @a_2
    @c_2("document")
    val document: UrlData? = null,
    @a_2
    @c_2("image")
    val image: UrlData? = null,


    //check if is dummy item
    @a_2
    var isDummyData: Boolean = false,
    @a_2
    var audioProgress: Boolean? = false,
    @a_2
    var isPlaying: Boolean? = false,
    @a_2
    var isSingleView: Boolean = false
    )
