/*
 * Holds a referral contact's name and mobile number, both required non-null strings.
 */
package com.quameno.business.domain.model

data class ReferralData(
    val name :String,
    val mobile : String
)
