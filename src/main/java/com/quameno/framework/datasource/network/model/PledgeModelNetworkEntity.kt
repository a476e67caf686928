/*
 * Top-level Gson envelope: an integer status plus a single PledgeDataModel as its result.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.SerializedName

data class PledgeModelNetworkEntity(

        @SerializedName("status")
        val status: Int,
        @SerializedName("result")
        val result: PledgeDataModel

)
