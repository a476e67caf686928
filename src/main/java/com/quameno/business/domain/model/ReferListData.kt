/*
 * Describes one referral entry; id defaults to 0, name to an empty string and status to "pending".
 */
package com.quameno.business.domain.model

data class ReferListData(
	val id : Int? =0,
	val name : String? ="",
	val status : String?="pending",
	val updated_at: String?,
	val profile: String?,
	val user_tier: String?
)
