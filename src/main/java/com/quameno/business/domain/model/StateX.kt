/*
 * Same mutable id-name shape as State, but a distinct type, so never equal to a State.
 */
package com.quameno.business.domain.model

data class StateX(
    var id: Int?,
    var name: String?
)
