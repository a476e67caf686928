package com.quameno.framework.datasource.network.model

import wb.a_2
import wb.c_2

/**
 * Same fields as StateEntity, yet data-class equality never matches across the two types.
 */
data class StateXEntity(
    @a_2
    @c_2("id")
    var id: Int?,
    @a_2
    @c_2("name")
    var name: String?
)
