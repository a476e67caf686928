/*
 * Mutable holder for the signed-in user's profile fields. Every property is nullable and has no
 * default, so each must be passed to the constructor, even if only as null.
 */
package com.quameno.business.domain.model

data class LoggedInUserData(
    var dob: String?,
    var email: String?,
    var epic_no: String?,
    var gender: Any?,
    var maintain_status: Int?,
    var mobile: String?,
    var name: String?,
    var percentage_filled: Int?,
    var percentage_tier: Int?,
    var profile: String?,
    var rank: Int?,
    var referral_count: Int?,
    var referral_link: String?,
    var score: Int?,
    var status: Int?,
    var upgrade: Int?,
    var upgrade_overall: Int?,
    var user_tier: String?,
    var weekly_score: Int?
)
