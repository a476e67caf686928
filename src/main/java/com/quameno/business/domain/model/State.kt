/*
 * Mutable, nullable id-and-name pair with data-class equality and copy.
 */
package com.quameno.business.domain.model

data class State(
    var id: Int?,
    var name: String?
)
