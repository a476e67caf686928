/*
 * Describes one referred entry with its name, id, status, update time, profile and tier, which
 * Gson reads from JSON.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The defaults 0 for id and "pending" for status apply when Kotlin code builds an instance and
 * leaves those arguments out.
 */
data class ReferListDataEntity(
    @SerializedName("name") @Expose val name: String?,
    @SerializedName("id") @Expose val id: Int? = 0,
    @SerializedName("status") @Expose val status: String? = "pending",
    @SerializedName("updated_at") @Expose val updatedAt: String?,
    @SerializedName("profile") @Expose val profileImg: String?,
    @SerializedName("user_tier") @Expose val userTier: String?
)
