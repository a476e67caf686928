/*
 * Describes one tier card: message, tier, icon and card type.
 */
package com.quameno.business.domain.model

/**
 * Only iconVal may be null; the other fields are required.
 */
data class UserTierDescData(
    val message: String,
    val userTier: String,
    val iconName: String,
    val iconVal: Int?,
    val cardType: Int
)
