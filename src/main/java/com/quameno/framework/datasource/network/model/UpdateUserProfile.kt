package com.quameno.framework.datasource.network.model

import wb.a_2
import wb.c_2

/**
 * Both fields are non-nullable, so each constructor call must supply them.
 */
data class UpdateUserProfile (
    @a_2
    @c_2("status")
    val status: Int,
    @a_2
    @c_2("message")
    val message: String
)
