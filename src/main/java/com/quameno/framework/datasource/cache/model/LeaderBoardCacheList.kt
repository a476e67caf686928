/*
 * Cached leaderboard entry with score, rank and tier.
 */
package com.quameno.framework.datasource.cache.model

/**
 * Only name is nullable.
 */
data class LeaderBoardCacheList(

    val name: String? = "",

    val score: Int,

    val rank: Int,

    val userTier: String,

    val profileImg: String
)
