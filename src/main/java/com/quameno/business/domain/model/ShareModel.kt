/*
 * Holds a shared item's two names plus optional image, download and audio URLs; numeric fields
 * default to -1.
 */
package com.quameno.business.domain.model

data class ShareModel(
    val banner_id: Int? =-1,
    val itemPosition: Int = -1,
    val shortName : String,
    val name : String,
    val imageUrl: String? = "",
    val downloadUrl: String? = "",
    val audioUrl: String? = ""

)
