/*
 * Wraps a required, non-nullable list of ReferralData under the field referral.
 */
package com.quameno.business.domain.model

data class ReferralContactData(
	val referral: ArrayList<ReferralData>
)
