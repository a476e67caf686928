/*
 * Gson model for one entry keyed by snake_case JSON names, nesting an assets wrapper and a
 * properties wrapper that each repeat the status-and-result envelope.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.SerializedName

data class PledgeDataModel(
        @SerializedName("id")
        val id: Int,
        @SerializedName("component_name")
        val componentName: String,
        @SerializedName("display_title")
        val displayTitle: String,
        @SerializedName("sort_order")
        val sortOrder: Int,
        @SerializedName("assets")
        val assets: PledgeAssetsModel,
        @SerializedName("properties")
        val properties: PledgePropertiesModel

)
