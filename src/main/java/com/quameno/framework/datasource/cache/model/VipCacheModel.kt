/*
 * Caches one VIP user's score, rank, tier and leaderboard entries.
 */
package com.quameno.framework.datasource.cache.model

import java.util.ArrayList

/**
 * copy() keeps the same mutable leaderBoardList, so edits show in both copies.
 */
data class VipCacheModel(
    val id: Int,
    val name: String? = "",
    val score: Int,
    val rank: Int,
    val user_tier: String,
    val clickMore: Boolean,
    val leaderBoardList: ArrayList<LeaderBoardCacheList>,
)
