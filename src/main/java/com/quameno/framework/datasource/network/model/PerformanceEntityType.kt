package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * PerformanceNetworkEntity -> PerformanceEntityType -> Last Week, Current Week, Lifetime
 */
data class PerformanceEntityType(

        @SerializedName("last_week")
        @Expose
        val lastWeek: PerformanceEntityData,

        @SerializedName("current_week")
        @Expose
        val currentWeek: PerformanceEntityData,

        @SerializedName("lifetime")
        @Expose
        val lifetime: PerformanceEntityData

)
