/*
 * Holds a mutable id and name pair, both nullable.
 */
package com.quameno.business.domain.model

data class Assembly(
    var id: Int?,
    var name: String?
)
