package com.quameno.framework.datasource.network.model

import wb.c_2

/**
 * Source and campaign default to "mobile", medium to "android"; each can be overridden.
 */
data class FeedbackEntity(
    @c_2("utm_source")
    val utmSource: String = "mobile",
    @c_2("utm_medium")
    val utmMedium : String = "android",
    @c_2("utm_campaign")
    val utmCampaign : String = "mobile",
)
