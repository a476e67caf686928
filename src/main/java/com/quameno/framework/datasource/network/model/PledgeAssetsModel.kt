/*
 * Gson model pairing an integer status with a string-to-string result map.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.SerializedName

data class PledgeAssetsModel(
        @SerializedName("status")
        val status: Int,
        @SerializedName("result")
        val result: Map<String, String>

)
