/*
 * Holds one period's score, week start and end strings and activity counts; every numeric field
 * defaults to -1, and only shares is non-nullable.
 */
package com.quameno.business.domain.model

data class PerformanceData(
    val score: Int? = -1,
    val week_starting: String? = "",
    val week_ending: String? = "",
    val shares: Int = -1,
    val downloads: Int? = -1,
    val greetings: Int? = -1,
    val referrals: Int? = -1,
    val seven_streak: Int? = -1,
    val fifteen_streak: Int? = -1,
    val thirty_streak: Int? = -1
)
