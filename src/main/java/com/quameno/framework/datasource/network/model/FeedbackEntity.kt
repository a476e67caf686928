/*
 * Gson body of UTM tracking fields.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.SerializedName

/**
 * Built with no arguments, it writes mobile, android and mobile under the snake_case keys.
 */
data class FeedbackEntity(
    @SerializedName("utm_source")
    val utmSource: String = "mobile",
    @SerializedName("utm_medium")
    val utmMedium : String = "android",
    @SerializedName("utm_campaign")
    val utmCampaign : String = "mobile",
)
