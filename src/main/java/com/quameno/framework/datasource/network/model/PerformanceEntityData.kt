package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * PerformanceNetworkEntity -> PerformanceEntityType -> PerformanceEntityData -> Value
 */
data class PerformanceEntityData(
        @SerializedName("score")
        @Expose
        val score: Int? = -1,

        @SerializedName("week_starting")
        @Expose
        val weekStarting: String? = "",

        @SerializedName("week_ending")
        @Expose
        val weekEnding: String? = "",

        @SerializedName("shares")
        @Expose
        val shares: Int = -1,

        @SerializedName("downloads")
        @Expose
        val downloads: Int? = -1,

        @SerializedName("greetings")
        @Expose
        val greetings: Int? = -1,

        @SerializedName("referrals")
        @Expose
        val referrals: Int? = -1,

        @SerializedName("seven_streak")
        @Expose
        val sevenStreak: Int? = -1,

        @SerializedName("fifteen_streak")
        @Expose
        val fifteenStreak: Int? = -1,

        @SerializedName("thirty_streak")
        @Expose
        val thirtyStreak: Int? = -1

)
