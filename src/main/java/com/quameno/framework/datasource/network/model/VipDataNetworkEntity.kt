/*
 * Gson model for one VIP entry: id, score, rank, tier and image, plus a nested leader_board list.
 */
package com.quameno.framework.datasource.network.model

import java.util.ArrayList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With no no-arg constructor and no registered InstanceCreator, Gson builds this class without
 * running its constructor. The "" and false defaults are then skipped, and a missing key leaves
 * null even in non-null properties.
 */
data class VipDataNetworkEntity (
    @Expose
    @SerializedName("id")
    val id : Int,
    @Expose
    @SerializedName("name")
    val name : String?="",
    @Expose
    @SerializedName("score")
    val score : Int,
    @Expose
    @SerializedName("rank")
    val rank : Int,
    @Expose
    @SerializedName("user_tier")
    val userTier : String,
    @Expose
    @SerializedName("click_more")
    val clickMore : Boolean?=false,
    @Expose
    @SerializedName("profile")
    val profileImg : String,
    @Expose
    @SerializedName("leader_board")
    val leaderBoard : ArrayList<LeaderBoardNetworkList>
)
