/*
 * Gson root wrapper holding the performance object parsed from the JSON key performance.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PerformanceNetworkEntity(
        @SerializedName("performance")
        @Expose
        val performance: PerformanceEntityType
)
