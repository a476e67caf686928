/*
 * Wraps a mutable list of tier descriptions, one per entry.
 */
package com.quameno.business.domain.model

data class UserTierDescModel(val data: ArrayList<UserTierDescData>)
