package com.quameno.framework.datasource.network.model

import wb.a_2
import wb.c_2

/**
 * Both fields are nullable and mutable; equality and hashing use both.
 */
data class StateEntity(
    @a_2
    @c_2("id")
    var id: Int?,
    @a_2
    @c_2("name")
    var name: String?
)
