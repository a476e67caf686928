package com.quameno.framework.datasource.network.model

/**
 * Reply of sign-up, sign-in, resend and verify; JSON keys equal the property names.
 */
data class AuthEntity(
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
