/*
 * Describes one section item read from JSON, for Gson to fill field by field. Each server key maps
 * to a property through @SerializedName. Every property has a default, so Kotlin also emits a
 * no-argument constructor; Gson starts from those defaults and overwrites only the keys present in
 * the payload. Media and link fields are UrlData objects, while most counts and flags are
 * nullable. The last four var flags have no @SerializedName, so Gson reads them under their
 * property names, and they stay settable after parsing.
 */
package com.quameno.framework.datasource.network.model

import com.quameno.business.domain.model.UrlData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SectionListNetworkEntity (
    @Expose
    @SerializedName("id")
    val id: Int = 0,
    @Expose
    @SerializedName("name")
    val name: String = "",
    @Expose
    @SerializedName("location")
    val location: String = "",
    @Expose
    @SerializedName("short_name")
    val shortName: String = "",
    @Expose
    @SerializedName("creative_url")
    val creativeUrl: UrlData? = null,
    @Expose
    @SerializedName("url")
    val url: UrlData? = null,
    @Expose
    @SerializedName("mobile_url")
    val mobileUrl: UrlData? = null,
    @Expose
    @SerializedName("is_banner")
    val isBanner: Boolean = false,
    @Expose
    @SerializedName("download_url")
    val downloadUrl: String? = "",
    @Expose
    @SerializedName("clickable")
    val clickable: Boolean? = false,
    @Expose
    @SerializedName("action_url")
    val actionUrl: String? = "",
    @Expose
    @SerializedName("action_type")
    val actionType: String? = "",
    @Expose
    @SerializedName("gallery_id")
    val galleryId: Int = 0,
    @Expose
    @SerializedName("title")
    val title: String = "",
    @Expose
    @SerializedName("banner_text")
    val bannerText: String? = "",
    @Expose
    @SerializedName("video_url")
    val videoUrl: String? = "",
    @Expose
    @SerializedName("shared_count")
    val sharedCount: Int? = 0,
    @Expose
    @SerializedName("like_count")
    val likeCount: Int? = 0,
    @Expose
    @SerializedName("source")
    val source: String? = "",
    @Expose
    @SerializedName("og_url")
    val ogUrl: UrlData? = null,
    @Expose
    @SerializedName("is_video")
    val isVideo: Boolean? = false,
    @Expose
    @SerializedName("photo")
    val photo: UrlData? = null,
    @Expose
    @SerializedName("content")
    val content: String? = "",
    @Expose
    @SerializedName("thumbnail")
    val thumbnail: UrlData? = null,
    @Expose
    @SerializedName("audio")
    val audio: UrlData? = null,
    @Expose
    @SerializedName("document")
    val document: UrlData? = null,
    @Expose
    @SerializedName("image")
    val image: UrlData? = null,


    //check if is dummy item
    @Expose
    var isDummyData: Boolean = false,
    @Expose
    var audioProgress: Boolean? = false,
    @Expose
    var isPlaying: Boolean? = false,
    @Expose
    var isSingleView: Boolean = false
    )
