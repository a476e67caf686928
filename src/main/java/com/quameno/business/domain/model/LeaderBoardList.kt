/*
 * One leaderboard entry: score and rank must be given, while the text fields default to empty
 * strings.
 */
package com.quameno.business.domain.model

data class LeaderBoardList(
    val name: String?="",
    val score: Int,
    val rank: Int,
    val user_tier: String?="",
    val profile: String?=""
)
