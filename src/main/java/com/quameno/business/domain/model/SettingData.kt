/*
 * Gson maps slider settings from JSON, with the autoplay key filling autoPlay; slide counts stay
 * strings that callers must parse.
 */
package com.quameno.business.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SettingData(

    @Expose
    @SerializedName("autoplay")
    val autoPlay: Boolean,
    @Expose
    @SerializedName(value = "slidesToShowMobile")
    val slidesToShowMobile: String,
    @Expose
    @SerializedName(value = "slidesToShowDesktop")
    val slidesToShowDesktop: String,


    )
