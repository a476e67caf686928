package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.SerializedName

/**
 * The server's error body {status, message, errors}, read with Gson from an HttpException's error
 * body; interactors also build it themselves (code 0 for an unreadable body, 502 or 1 offline).
 */
data class ErrorModel(
    @SerializedName("status") val code: Int,
    val message: String?,
    val errors: String? = null
)
