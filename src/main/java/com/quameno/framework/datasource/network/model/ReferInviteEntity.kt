/*
 * Holds a message string and an integer count, which Gson reads from JSON keys of the same names.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReferInviteEntity(
        @SerializedName("message") @Expose val message: String,
        @SerializedName("count") @Expose val count: Int
)
