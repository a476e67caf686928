/*
 * Cached weekly figures: score, shares, downloads, greetings, referrals and three streak counts.
 */
package com.quameno.framework.datasource.cache.model

/**
 * Every number defaults to -1 and the week bounds to empty strings, and all but shares accept
 * null.
 */
data class PerformanceEntityData(
    val score: Int? = -1,

    val weekStarting: String? = "",

    val weekEnding: String? = "",

    val shares: Int = -1,

    val downloads: Int? = -1,

    val greetings: Int? = -1,

    val referrals: Int? = -1,

    val sevenStreak: Int? = -1,

    val fifteenStreak: Int? = -1,

    val thirtyStreak: Int? = -1
)
