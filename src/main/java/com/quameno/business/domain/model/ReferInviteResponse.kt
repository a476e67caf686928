/*
 * Holds a message and a count, both required and non-nullable.
 */
package com.quameno.business.domain.model

data class ReferInviteResponse(
	val message: String,
	val count: Int
)
