/*
 * Gson maps a network response with status, message, errors, count and creative keys onto this
 * class.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so JSON keys missing from the response arrive as null.
 */
data class ShareEntity(
    @Expose
    @SerializedName("status")
    val status: Int?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("errors")
    val errors: String?,
    @Expose
    @SerializedName("count")
    val count: Int?,
    @Expose
    @SerializedName("creative")
    val creative: String?
)
