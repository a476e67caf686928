/*
 * Bundles a user's score, rank and tier with a list of network-layer leaderboard entries.
 */
package com.quameno.business.domain.model

import com.quameno.framework.datasource.network.model.LeaderBoardNetworkList

import java.util.ArrayList

/**
 * The nullable text fields and click_more default to empty strings or false, not null.
 */
data class VipData(
    val id: Int,
    val name: String? = "",
    val score: Int,
    val rank: Int,
    val user_tier: String? = "",
    val profile: String? = "",
    val click_more: Boolean? = false,
    val leader_board: ArrayList<LeaderBoardNetworkList>
)
