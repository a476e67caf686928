/*
 * Holds a stored data string with its update time and request URL, keyed by an id defaulting to
 * zero.
 */
package com.quameno.business.domain.model

data class DbData(
    val id: Long = 0,
    val data: String?,
    val updatedAt: String?,
    val requestUrl: String?
)
