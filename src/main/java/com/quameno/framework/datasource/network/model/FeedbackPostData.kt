/*
 * Request body for a feedback post, serialized by Gson with snake_case keys.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.SerializedName
import tracking.UtmDefaults

/**
 * Feedback comes after defaulted UTM fields, so callers keeping those defaults must pass feedback
 * by name.
 */
data class FeedbackPostData(
    @SerializedName("user_id") var userId: Int,
    @SerializedName("utm_source") var utmSource: String = UtmDefaults.source,
    @SerializedName("utm_medium") var utmMedium: String = UtmDefaults.medium,
    @SerializedName("utm_campaign") var utmCampaign: String= UtmDefaults.campaign,
    @SerializedName("feedback") var feedback: String
)
