/*
 * Holds one pledge text read from the pledge_text JSON key.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.SerializedName

data class PledgeTextModel(
    @SerializedName("pledge_text")
    val pledgeText: String
)
