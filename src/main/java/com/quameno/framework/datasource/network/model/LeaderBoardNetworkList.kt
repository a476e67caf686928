/*
 * One leaderboard entry with name, score, rank, user tier and profile image string.
 */
package com.quameno.framework.datasource.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty-name default applies only to Kotlin construction. A missing name in parsed JSON stays
 * null.
 */
data class LeaderBoardNetworkList(
    @SerializedName("name")
    @Expose
    val name: String? = "",
    @SerializedName("score")
    @Expose
    val score: Int,
    @SerializedName("rank")
    @Expose
    val rank: Int,
    @SerializedName("user_tier")
    @Expose
    val userTier: String,
    @SerializedName("profile")
    @Expose
    val profileImg: String)
