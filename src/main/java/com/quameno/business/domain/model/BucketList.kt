/*
 * Describes an entry with a required id and display name and an optional short name.
 */
package com.quameno.business.domain.model

data class BucketList(
    val id: Int,
    val display_name: String,
    val short_name: String?
)
