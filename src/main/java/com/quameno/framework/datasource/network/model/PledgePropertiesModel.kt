/*
 * Gson envelope whose result holds a PledgeTextModel alongside an integer status.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.SerializedName

data class PledgePropertiesModel(
        @SerializedName("status")
        val status: Int,

        @SerializedName("result")
        val result: PledgeTextModel
)
