/*
 * Pairs a gallery entry's integer id with its display data, read from the JSON key json.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GalleryNetworkEntity (
    @SerializedName("id")
    @Expose
    val id : Int,

    @SerializedName("json")
    @Expose
    val galleryData : GalleryDataNetworkEntity
    )
