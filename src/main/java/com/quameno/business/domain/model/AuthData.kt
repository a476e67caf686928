/*
 * Carries an authentication reply with status, message, errors, token, profile, tier, notification
 * and referral fields, all nullable and read-only.
 */
package com.quameno.business.domain.model

data class AuthData(
    val id: String?,
    val status: Int?,
    val mobile: String?,
    val message: String?,
    val errors: String?,
    val auth_token: String?,
    val name: String?,
    val profile_image: String?,
    val percentage_filled: String?,
    val user_tier: String?,
    val notification: String?,
    val referral_url: String?
)
